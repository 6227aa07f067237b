/*
 * Holds typed references to the views of the activity_two_person layout, including two Fotoapparat
 * CameraView and RectanglesView pairs, so callers can use them without repeated lookups. Both
 * inflate overloads build the view tree and pass its root to bind. bind finds each of the 26 child
 * IDs in a fixed order and builds an instance only when all are present. The first missing ID
 * raises a NullPointerException naming it, so every instance that exists has all 26 view fields
 * and the root non-null, each fixed for the object's life.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

import io.fotoapparat.facedetector.view.RectanglesView;
import io.fotoapparat.view.CameraView;

public final class ActivityTwoPersonBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; bind's final cast requires the layout's top
     * element to be a RelativeLayout or subclass.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Fotoapparat CameraView; bind's cast means the element with this ID must be a CameraView, and
     * the same holds for cameraViewTwo.
     */
    @NonNull
    public final CameraView cameraView;

    @NonNull
    public final CameraView cameraViewTwo;

    @NonNull
    public final TextView campus;

    @NonNull
    public final TextView campusTwo;

    @NonNull
    public final TextView deptName;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView imgA;

    @NonNull
    public final ImageView imgB;

    @NonNull
    public final ImageView imgC;

    @NonNull
    public final ImageView imgLetA;

    @NonNull
    public final ImageView imgLetB;

    @NonNull
    public final ImageView imgView;

    @NonNull
    public final LinearLayout lint;

    @NonNull
    public final LinearLayout lintTwo;

    @NonNull
    public final TextView nowTime;

    /**
     * Fotoapparat RectanglesView paired in this layout with the camera views; the element with
     * this ID must be a RectanglesView, as must the one for rectanglesViewTwo, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final RectanglesView rectanglesView;

    @NonNull
    public final RectanglesView rectanglesViewTwo;

    @NonNull
    public final RelativeLayout rel1;

    @NonNull
    public final RelativeLayout rlTwo;

    @NonNull
    public final TextView scan;

    @NonNull
    public final TextView scanTwo;

    @NonNull
    public final LinearLayout through;

    @NonNull
    public final TextView tvOen;

    /**
     * Cast as a Button in bind, not a TextView, so the element with this ID must be a Button or
     * subclass.
     */
    @NonNull
    public final Button tvReturn;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView userName;

    /**
     * Private so that only bind, after checking each lookup for null, can create an instance; the
     * argument order here must match the call at the end of bind.
     */
    private ActivityTwoPersonBinding(@NonNull RelativeLayout rootView, @NonNull CameraView cameraView,
            @NonNull CameraView cameraViewTwo, @NonNull TextView campus, @NonNull TextView campusTwo,
            @NonNull TextView deptName, @NonNull ImageView image, @NonNull ImageView imgA,
            @NonNull ImageView imgB, @NonNull ImageView imgC, @NonNull ImageView imgLetA,
            @NonNull ImageView imgLetB, @NonNull ImageView imgView, @NonNull LinearLayout lint,
            @NonNull LinearLayout lintTwo, @NonNull TextView nowTime,
            @NonNull RectanglesView rectanglesView, @NonNull RectanglesView rectanglesViewTwo,
            @NonNull RelativeLayout rel1, @NonNull RelativeLayout rlTwo, @NonNull TextView scan,
            @NonNull TextView scanTwo, @NonNull LinearLayout through, @NonNull TextView tvOen,
            @NonNull Button tvReturn, @NonNull TextView tvTitle, @NonNull TextView userName) {
        // Each field is final and set only here, so a binding keeps referring to the views it was
        // built from even if the layout is inflated again elsewhere.
        this.rootView = rootView;
        this.cameraView = cameraView;
        this.cameraViewTwo = cameraViewTwo;
        this.campus = campus;
        this.campusTwo = campusTwo;
        this.deptName = deptName;
        this.image = image;
        this.imgA = imgA;
        this.imgB = imgB;
        this.imgC = imgC;
        this.imgLetA = imgLetA;
        this.imgLetB = imgLetB;
        this.imgView = imgView;
        this.lint = lint;
        this.lintTwo = lintTwo;
        this.nowTime = nowTime;
        this.rectanglesView = rectanglesView;
        this.rectanglesViewTwo = rectanglesViewTwo;
        this.rel1 = rel1;
        this.rlTwo = rlTwo;
        this.scan = scan;
        this.scanTwo = scanTwo;
        this.through = through;
        this.tvOen = tvOen;
        this.tvReturn = tvReturn;
        this.tvTitle = tvTitle;
        this.userName = userName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout given to bind, the view a caller passes to setContentView or
        // adds to a container.
        return rootView;
    }

    @NonNull
    public static ActivityTwoPersonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root receives no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTwoPersonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, lets the inflater build matching layout params, but attaching is
        // always deferred to the explicit addView below so the root returned is the layout's own
        // top view.
        View root = inflater.inflate(R.layout.activity_two_person, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since parent is
            // dereferenced here.
            parent.addView(root);
        }
        // bind throws if the inflated layout lacks any expected ID, surfacing layout and binding
        // mismatches as soon as the view is inflated.
        return bind(root);
    }

    @NonNull
    public static ActivityTwoPersonBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so the ID of the failed lookup is still available to
        // the error path after a break.
        int id;
        // A null lookup breaks out of this block; if all lookups succeed, the return inside it
        // means the error code below never runs.
        missingId: {
            // Lookup order sets which missing ID is reported; if cameraView and cameraViewTwo are
            // both absent, id still equals R.id.cameraView at the break, so only cameraView is
            // named.
            id = R.id.cameraView;
            // findViewById searches this root and its descendants; a view of the wrong type with
            // this ID throws ClassCastException here, not the NullPointerException below.
            CameraView cameraView = (CameraView) rootView.findViewById(id);
            if (cameraView == null) {
                break missingId;
            }

            id = R.id.cameraViewTwo;
            CameraView cameraViewTwo = (CameraView) rootView.findViewById(id);
            if (cameraViewTwo == null) {
                break missingId;
            }

            id = R.id.campus;
            TextView campus = (TextView) rootView.findViewById(id);
            if (campus == null) {
                break missingId;
            }

            id = R.id.campusTwo;
            TextView campusTwo = (TextView) rootView.findViewById(id);
            if (campusTwo == null) {
                break missingId;
            }

            id = R.id.deptName;
            TextView deptName = (TextView) rootView.findViewById(id);
            if (deptName == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = (ImageView) rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.imgA;
            ImageView imgA = (ImageView) rootView.findViewById(id);
            if (imgA == null) {
                break missingId;
            }

            id = R.id.imgB;
            ImageView imgB = (ImageView) rootView.findViewById(id);
            if (imgB == null) {
                break missingId;
            }

            id = R.id.imgC;
            ImageView imgC = (ImageView) rootView.findViewById(id);
            if (imgC == null) {
                break missingId;
            }

            id = R.id.imgLetA;
            ImageView imgLetA = (ImageView) rootView.findViewById(id);
            if (imgLetA == null) {
                break missingId;
            }

            id = R.id.imgLetB;
            ImageView imgLetB = (ImageView) rootView.findViewById(id);
            if (imgLetB == null) {
                break missingId;
            }

            id = R.id.imgView;
            ImageView imgView = (ImageView) rootView.findViewById(id);
            if (imgView == null) {
                break missingId;
            }

            id = R.id.lint;
            LinearLayout lint = (LinearLayout) rootView.findViewById(id);
            if (lint == null) {
                break missingId;
            }

            id = R.id.lintTwo;
            LinearLayout lintTwo = (LinearLayout) rootView.findViewById(id);
            if (lintTwo == null) {
                break missingId;
            }

            id = R.id.nowTime;
            TextView nowTime = (TextView) rootView.findViewById(id);
            if (nowTime == null) {
                break missingId;
            }

            id = R.id.rectanglesView;
            RectanglesView rectanglesView = (RectanglesView) rootView.findViewById(id);
            if (rectanglesView == null) {
                break missingId;
            }

            id = R.id.rectanglesViewTwo;
            RectanglesView rectanglesViewTwo = (RectanglesView) rootView.findViewById(id);
            if (rectanglesViewTwo == null) {
                break missingId;
            }

            id = R.id.rel1;
            RelativeLayout rel1 = (RelativeLayout) rootView.findViewById(id);
            if (rel1 == null) {
                break missingId;
            }

            id = R.id.rlTwo;
            RelativeLayout rlTwo = (RelativeLayout) rootView.findViewById(id);
            if (rlTwo == null) {
                break missingId;
            }

            id = R.id.scan;
            TextView scan = (TextView) rootView.findViewById(id);
            if (scan == null) {
                break missingId;
            }

            id = R.id.scanTwo;
            TextView scanTwo = (TextView) rootView.findViewById(id);
            if (scanTwo == null) {
                break missingId;
            }

            id = R.id.through;
            LinearLayout through = (LinearLayout) rootView.findViewById(id);
            if (through == null) {
                break missingId;
            }

            id = R.id.tvOen;
            TextView tvOen = (TextView) rootView.findViewById(id);
            if (tvOen == null) {
                break missingId;
            }

            id = R.id.tvReturn;
            Button tvReturn = (Button) rootView.findViewById(id);
            if (tvReturn == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.userName;
            TextView userName = (TextView) rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            // Reached only when all 26 lookups succeed; the root is cast to RelativeLayout last,
            // so a wrong root type surfaces only after every child check passes.
            return new ActivityTwoPersonBinding((RelativeLayout) rootView, cameraView, cameraViewTwo,
                    campus, campusTwo, deptName, image, imgA, imgB, imgC, imgLetA, imgLetB, imgView,
                    lint, lintTwo, nowTime, rectanglesView, rectanglesViewTwo, rel1, rlTwo, scan,
                    scanTwo, through, tvOen, tvReturn, tvTitle, userName);
        }
        // Converts the numeric ID to its package:type/entry resource name, for example one ending
        // in id/cameraView, for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with the missing view's resource name appended, so the
        // stack trace says which element the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
