/*
 * Keeps a static read-only list of ShapeSpec constants, built once when the class initializes. The
 * class holds only this data and, being abstract, is not instantiated itself.
 */
package app.wallet;

import java.util.List;

public abstract class ShapeTable {
    /** Five fixed shape specs. */
    public static final List shapes = kotlin.collections.CollectionsKt.listOf(new ShapeSpec[]{
        new ShapeSpec(342.1f, 481.8f, 90.3f, 35.3f, -59.0f, 0.264f, 1.19f),
        new ShapeSpec(166.6f, 802.9f, 109.7f, 35.1f, 78.2f, 0.165f, 1.16f),
        new ShapeSpec(142.8f, 567.0f, 305.3f, 77.8f, 68.9f, 0.09f, 2.35f),
        new ShapeSpec(260.2f, 575.0f, 61.2f, 41.4f, 83.7f, 0.207f, 0.9f),
        new ShapeSpec(429.0f, 588.4f, 294.8f, 22.2f, -67.3f, 0.177f, 0.9f)
    });
}
