/*
 * Stand-in for Freixas' JCalendarCombo: a plain date-and-time picker, a spinner over the calendar
 * it is given. Changing the spinner sets that calendar and tells the date listeners; when the
 * picker is shown it displays whatever the calendar holds by then.
 */
package org.freixas.jcalendar;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class JCalendarCombo extends JSpinner {

	private static final long serialVersionUID = 1L;

	public static final int DISPLAY_DATE = 1;
	public static final int DISPLAY_TIME = 2;

	private final Calendar calendar;

	private boolean showingCalendar = false;

	/**
	 * @param selectedComponents DISPLAY_DATE, DISPLAY_TIME or both added together
	 * @param isTodayVisible not used by this picker
	 */
	public JCalendarCombo(Calendar calendar, Locale locale, int selectedComponents, boolean isTodayVisible) {
		super(new SpinnerDateModel(calendar.getTime(), null, null, Calendar.MINUTE));
		this.calendar = calendar;
		DateFormat format;
		if ((selectedComponents & DISPLAY_DATE) != 0 && (selectedComponents & DISPLAY_TIME) != 0) {
			format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale);
		} else if ((selectedComponents & DISPLAY_TIME) != 0) {
			format = DateFormat.getTimeInstance(DateFormat.SHORT, locale);
		} else {
			format = DateFormat.getDateInstance(DateFormat.SHORT, locale);
		}
		setEditor(new JSpinner.DateEditor(this, ((SimpleDateFormat) format).toPattern()));
		addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				JCalendarCombo.this.calendar.setTime((Date) getValue());
				if (!showingCalendar) {
					fireDateChanged();
				}
			}
		});
	}

	public void addDateListener(DateListener listener) {
		listenerList.add(DateListener.class, listener);
	}

	public Calendar getCalendar() {
		return calendar;
	}

	@Override
	public void addNotify() {
		super.addNotify();
		showingCalendar = true;
		setValue(calendar.getTime());
		showingCalendar = false;
	}

	private void fireDateChanged() {
		DateEvent event = new DateEvent(this, calendar);
		for (DateListener listener : listenerList.getListeners(DateListener.class)) {
			listener.dateChanged(event);
		}
	}
}
