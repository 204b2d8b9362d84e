/*
 * Enumerates twenty-one face-shape adjustments. Each carries a label string id, an icon drawable
 * id and an int type. Only the ids are stored, and text and images are looked up through a Context
 * when asked for. Five constants have type 2 (CHEEK_THINNING, FOREHEAD_TRIMMING,
 * EYE_CORNER_ENLARGING, NOSE_ROOT_ENLARGING and MOUTH_SMILING), and the other sixteen have type 1.
 */
package com.zenrovo.mt.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.zenrovo.mt.R;

public enum MtFaceShape {

    EYE_ENLARGING(R.string.eye_enlarging, R.drawable.icon_eye_magnifying, 1),

    CHEEK_THINNING(R.string.cheek_thinning, R.drawable.icon_chin_slimming, 2),

    CHEEK_NARROWING(R.string.cheek_narrowing, R.drawable.icon_face_narrowing, 1),

    CHEEK_BONE_THINNING(R.string.cheek_bone_thinning, R.drawable.icon_cheek_bone_thinning, 1),

    JAW_BONE_THINNING(R.string.jaw_bone_thinning, R.drawable.icon_jaw_bone_thinning, 1),

    TEMPLE_ENLARGING(R.string.temple_enlarging, R.drawable.icon_temple_enlarging, 1),

    HEAD_LESSENING(R.string.head_lessening, R.drawable.icon_head_lessening, 1),

    FACE_LESSENING(R.string.face_lessening, R.drawable.icon_face_lessening, 1),

    CHIN_TRIMMING(R.string.chin_trimming, R.drawable.icon_jaw_transforming, 1),

    PHILTRUM_TRIMMING(R.string.philtrum_trimming, R.drawable.icon_philtrum_trimming, 1),

    FOREHEAD_TRIMMING(R.string.forehead_trimming, R.drawable.icon_forehead_transforming, 2),

    EYE_SPACING(R.string.eye_sapcing, R.drawable.icon_eye_spacing, 1),

    EYE_CORNER_TRIMMING(R.string.eye_corner_trimming, R.drawable.icon_eye_corner_trimming, 1),

    EYE_CORNER_ENLARGING(R.string.eye_corner_enlarging, R.drawable.icon_eye_corner_enlarging, 2),

    NOSE_ENLARGING(R.string.nose_enlarging, R.drawable.icon_nose_elongating, 1),

    NOSE_THINNING(R.string.nose_thinning, R.drawable.icon_nose_minifying, 1),

    NOSE_APEX_LESSENING(R.string.nose_apex_lessening, R.drawable.icon_nose_apex_lessening, 1),

    NOSE_ROOT_ENLARGING(R.string.nose_root_enlarging, R.drawable.icon_nose_root_enlarging, 2),

    MOUTH_TRIMMING(R.string.mouth_trimming, R.drawable.icon_mouth_trimming, 1),

    MOUTH_SMILING(R.string.mouth_smiling, R.drawable.icon_mouth_smiling, 2),

    DARK_CIRCLE(R.string.undereye_circles, R.drawable.icon_undereye_circles, 1);

    private int stringId;

    private int imageId;

    /**
     * Only the values 1 and 2 appear among the constants. Nothing in this enum interprets them;
     * getType returns the value unchanged.
     */
    private int type;

    /**
     * Enum constructors run once per constant when the class loads, so these fields are fixed
     * afterwards.
     */
    MtFaceShape(int stringId, int imageId, int type) {
        this.stringId = stringId;
        this.imageId = imageId;
        this.type = type;
    }

    @SuppressWarnings("deprecation")
    public String getString(Context context) {
        // Throws Resources.NotFoundException if stringId is not in the context's resources.
        return context.getResources().getString(stringId);
    }

    @SuppressWarnings("deprecation")
    public Drawable getImageDrawable(Context context) {
        // Uses the deprecated themeless getDrawable, which the annotation silences.
        return context.getResources().getDrawable(imageId);
    }

    /**
     * Callers branching on this should expect 1 or 2, as listed above.
     */
    public int getType() {
        return type;
    }
}
