package app.wallet

// One of ShapeTable's fixed shapes, built from seven floats: a centre (x, y),
// a size (width, height), a rotation in degrees, an alpha and a scale.
data class ShapeSpec(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val rotation: Float,
    val alpha: Float,
    val scale: Float,
)
