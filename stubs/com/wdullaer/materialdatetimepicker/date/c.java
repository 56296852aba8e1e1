// Stand-in for com.wdullaer.materialdatetimepicker.date.c, the obfuscated name the code uses for a
// listener of the date picker's scrolling list in one build of MaterialDateTimePicker (the served
// library names its classes otherwise): told the first visible position.
package com.wdullaer.materialdatetimepicker.date;

public interface c {
    void a(int firstVisiblePosition);
}
