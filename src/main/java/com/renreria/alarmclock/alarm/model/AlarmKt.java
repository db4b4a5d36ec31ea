/*
 * Defines day-of-week bit flags for alarm schedules, plus two negative markers for today and
 * tomorrow.
 */
package com.renreria.alarmclock.alarm.model;

public final class AlarmKt {
    public static final int FRIDAY_BIT = 16;
    public static final int EVERY_DAY_BIT = 127;
    public static final int MONDAY_BIT = 1;
    public static final int SATURDAY_BIT = 32;
    public static final int SUNDAY_BIT = 64;
    public static final int THURSDAY_BIT = 8;
    /**
     * Negative values cannot collide with any mask from 0 to 127.
     */
    public static final int TODAY_BIT = -1;
    public static final int TOMORROW_BIT = -2;
    public static final int TUESDAY_BIT = 2;
    public static final int WEDNESDAY_BIT = 4;
    public static final int WEEKENDS_BIT = 96;
    /**
     * Monday to Friday: 1+2+4+8+16 = 31.
     */
    public static final int WEEK_DAYS_BIT = 31;
}
