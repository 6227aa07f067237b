/*
 * Binds the item_notice_log_vo layout, a LinearLayout root with four required TextViews. inflate
 * creates the tree and forwards it to bind. bind resolves each child by ID and builds the
 * instance, or throws naming the first one that is missing.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class ItemNoticeLogVoBinding implements ViewBinding {
private final LinearLayout rootView;

public final TextView noticePreson;

public final TextView noticeTime;

public final TextView noticeType;

public final TextView warningLevel;

private ItemNoticeLogVoBinding(LinearLayout rootView, TextView noticePreson, TextView noticeTime,
TextView noticeType, TextView warningLevel) {
this.rootView = rootView;
this.noticePreson = noticePreson;
this.noticeTime = noticeTime;
this.noticeType = noticeType;
this.warningLevel = warningLevel;
}

@Override
public LinearLayout getRoot() {
return rootView;
}

public static ItemNoticeLogVoBinding inflate(LayoutInflater inflater) {
return inflate(inflater, null, false);
}

public static ItemNoticeLogVoBinding inflate(LayoutInflater inflater, ViewGroup parent,
boolean attachToParent) {
// Inflating against parent without attaching gives the root layout params from that parent.
// addView then attaches only on request and requires a non-null parent.
View root = inflater.inflate(R.layout.item_notice_log_vo, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

public static ItemNoticeLogVoBinding bind(View rootView) {
// The body of this method is generated in a way you would not otherwise write.
int id;
// A null rootView fails on the first findViewById with a NullPointerException before any ID is
// checked.
missingId: {
id = R.id.noticePreson;
TextView noticePreson = rootView.findViewById(id);
if (noticePreson == null) {
break missingId;
}

id = R.id.noticeTime;
TextView noticeTime = rootView.findViewById(id);
if (noticeTime == null) {
break missingId;
}

id = R.id.noticeType;
TextView noticeType = rootView.findViewById(id);
if (noticeType == null) {
break missingId;
}

id = R.id.warningLevel;
TextView warningLevel = rootView.findViewById(id);
if (warningLevel == null) {
break missingId;
}

return new ItemNoticeLogVoBinding((LinearLayout) rootView, noticePreson, noticeTime,
noticeType, warningLevel);
}
// id holds whichever of the four lookups failed, so the message carries that view's resource name.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
