// Stand-in for codbking's DatePickDialog library (not served by any registry): the confirm
// listener that WarningEventsActivity passes as a lambda (spelling as in the caller's setter).
package com.codbking.widget;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);
}
