/*
 * Stand-in for Freixas' JCalendar date listener: told when the date of a JCalendarCombo changes.
 */
package org.freixas.jcalendar;

import java.util.EventListener;

public interface DateListener extends EventListener {

	void dateChanged(DateEvent e);
}
