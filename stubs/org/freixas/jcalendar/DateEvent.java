/*
 * Stand-in for Freixas' JCalendar date event: the date a JCalendarCombo changed to.
 */
package org.freixas.jcalendar;

import java.util.Calendar;
import java.util.EventObject;

public class DateEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final Calendar selectedDate;

	public DateEvent(Object source, Calendar selectedDate) {
		super(source);
		this.selectedDate = selectedDate;
	}

	public Calendar getSelectedDate() {
		return selectedDate;
	}
}
