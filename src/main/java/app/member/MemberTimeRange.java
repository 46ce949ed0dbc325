/*
 * Exposes a time span as four long values: begin, end, duration and offset.
 */
package app.member;

public interface MemberTimeRange {
    long getBeginTime();

    long getDuration();

    long getEndTime();

    long getOffset();
}
