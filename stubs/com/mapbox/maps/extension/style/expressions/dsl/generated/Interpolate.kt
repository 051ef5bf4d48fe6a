// Stand-in for the Mapbox Maps SDK's expression DSL: builds the interpolate expression as its style-spec JSON array.
package com.mapbox.maps.extension.style.expressions.dsl.generated

class Expression(private val items: List<Any>) {
    fun toJson(): String = items.joinToString(",", "[", "]") { if (it is String) "\"$it\"" else it.toString() }

    open class ExpressionBuilder {
        val items = ArrayList<Any>()
        fun literal(value: Double) = items.add(value)
    }

    class InterpolatorBuilder : ExpressionBuilder() {
        fun linear() = items.add(Expression(listOf("linear")))
        fun zoom() = items.add(Expression(listOf("zoom")))
        fun stop(block: ExpressionBuilder.() -> Unit) = items.addAll(ExpressionBuilder().apply(block).items)
    }

    override fun toString() = toJson()
}

fun interpolate(block: Expression.InterpolatorBuilder.() -> Unit) =
    Expression(listOf<Any>("interpolate") + Expression.InterpolatorBuilder().apply(block).items)
