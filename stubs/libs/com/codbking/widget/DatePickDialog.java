// Stand-in for codbking's DatePickDialog library (not served by any registry): a Dialog showing a
// title, the chosen date in the message format, an android.widget.DatePicker limited to
// +/- the year limit around the start date (today), and a confirm button that hands the chosen
// date (local midnight) to the OnSureLisener and closes the dialog.
package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickDialog extends Dialog {
    private final TextView titleView;
    private final TextView messageView;
    private final DatePicker picker;
    private final Calendar start = Calendar.getInstance();
    private DateType type = DateType.TYPE_YMD;
    private String messageFormat;
    private OnSureLisener sureListener;

    public DatePickDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setTextSize(20);
        titleView.setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        picker = new DatePicker(context);
        picker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH),
                (view, y, m, d) -> showMessage());
        Button sure = new Button(context);
        sure.setText("确定");
        sure.setOnClickListener(v -> {
            Date date = chosen();
            dismiss();
            if (sureListener != null) sureListener.onSure(date);
        });
        root.addView(titleView);
        root.addView(messageView);
        root.addView(picker);
        root.addView(sure);
        setContentView(root);
        showMessage();
    }

    /** Limits the picker to the years from start - limit to start + limit. */
    public void setYearLimt(int limit) {
        Calendar min = Calendar.getInstance();
        min.clear();
        min.set(start.get(Calendar.YEAR) - limit, Calendar.JANUARY, 1);
        Calendar max = Calendar.getInstance();
        max.clear();
        max.set(start.get(Calendar.YEAR) + limit, Calendar.DECEMBER, 31);
        picker.setMinDate(min.getTimeInMillis());
        picker.setMaxDate(max.getTimeInMillis());
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setType(DateType type) {
        this.type = type;
        showMessage();
    }

    /** A SimpleDateFormat pattern; one that isn't valid falls back to the type's pattern. */
    public void setMessageFormat(String format) {
        this.messageFormat = format;
        showMessage();
    }

    public void setOnSureLisener(OnSureLisener listener) {
        this.sureListener = listener;
    }

    private Date chosen() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return c.getTime();
    }

    private void showMessage() {
        SimpleDateFormat f;
        try {
            f = new SimpleDateFormat(messageFormat != null ? messageFormat : type.pattern, Locale.getDefault());
        } catch (IllegalArgumentException e) {
            f = new SimpleDateFormat(type.pattern, Locale.getDefault());
        }
        messageView.setText(f.format(chosen()));
    }
}
