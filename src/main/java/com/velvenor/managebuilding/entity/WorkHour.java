package com.velvenor.managebuilding.entity;

/**
 * Reply of the working-time calculation: result 1 with message {days, hours}, or 0 when the
 * person has no attendance group. The only reply whose message is an object.
 */
public class WorkHour {
    private int result;
    private WorkTime message;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public WorkTime getMessage() {
        return message;
    }

    public void setMessage(WorkTime message) {
        this.message = message;
    }

    /**
     * The working time between two moments: days and hours.
     */
    public static class WorkTime {
        private String days;
        private String hours;

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getHours() {
            return hours;
        }

        public void setHours(String hours) {
            this.hours = hours;
        }
    }
}
