package com.solbetor.platform.util

import kotlin.math.pow

/**
 * Calculate bezier points
 */
class ServeCubicBezier(y0: Float, y1: Float, y2: Float, y3: Float) {

    val _a: Float
    val _b: Float
    val _c: Float
    val _d: Float

    /**
     * Create bezier through 4 values at times 0, 1/3, 2/3 and 1
     *
     * @param y0 - start value
     * @param y1 - value at time 1/3
     * @param y2 - value at time 2/3
     * @param y3 - end value
     */
    init {
        // S0 is the second control point and S1 is three times the third, so the curve passes y1
        // at 1/3 and y2 at 2/3. For example, 0, 1, 2, 3 gives a=b=d=0, c=3, which is 3t.
        val S0 = (-5 * y0 + 18 * y1 - 9 * y2 + 2 * y3) / 6
        val S1 = (-5 * y3 + 18 * y2 - 9 * y1 + 2 * y0) / 6 * 3
        _a = y3 - S1 + 3 * S0 - y0
        _b = S1 - 6 * S0 + 3 * y0
        _c = 3 * (S0 - y0)
        _d = y0
    }

    /**
     * Get bezier at time
     *
     * @param t - Time scale between 0 to 1
     * @return Bezier value at the given time
     */
    fun getBezier(t: Float): Float {
        // Clamp between 0 and 1
        val time = Math.max(0f, Math.min(t, 1f))

        // Clamping means times outside 0..1 return y0 or y3.
        return (_a * time.toDouble().pow(3.0)
            + _b * time.toDouble().pow(2.0)
            + _c * time
            + _d).toFloat()
    }
}
