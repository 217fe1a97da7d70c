package gallerel.logic;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Small helpers shared by the logic and the screens.
 */
public class Utilities {

	/**
	 * Returns the date as the program shows it, for example "2008-05-21 14:05".
	 *
	 * @param date the date to show
	 * @return the date text
	 */
	public static String createDateString(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
	}
}
