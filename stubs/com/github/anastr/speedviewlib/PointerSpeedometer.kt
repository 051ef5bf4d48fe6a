// Stand-in for speedviewlib's PointerSpeedometer (not served): a dial from 0 to 100 km/h (the library's default
// range) with a pointer at the speed given to speedTo and the speed written in its middle.
package com.github.anastr.speedviewlib

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

class PointerSpeedometer(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var speed = 0f
        private set
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; textSize = 48f }

    fun speedTo(speed: Float) {
        this.speed = speed
        contentDescription = "${speed.roundToInt()} km/h"
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val radius = min(width, height) / 2f - 8f
        paint.color = Color.rgb(38, 50, 56)
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
        val angle = Math.toRadians(135.0 + 270.0 * speed.coerceIn(0f, 100f) / 100f)
        paint.color = Color.rgb(255, 152, 0)
        paint.strokeWidth = 10f
        canvas.drawLine(width / 2f, height / 2f, width / 2f + radius * cos(angle).toFloat(), height / 2f + radius * sin(angle).toFloat(), paint)
        paint.color = Color.WHITE
        canvas.drawText("${speed.roundToInt()} km/h", width / 2f, height / 2f + radius / 2, paint)
    }
}
