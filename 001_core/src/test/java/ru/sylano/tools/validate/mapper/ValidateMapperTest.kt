/*
 * Tests validate with two helper checkers: Fails always returns false, and Saves records the
 * parameters it receives and passes. Saved maps go into a list shared through the companion
 * object, so each test that reads it clears it first. The tests cover the default Required check,
 * plain and parametrized lists, exclusion and NotRequired.
 */
package ru.sylano.tools.validate.mapper

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import ru.sylano.tools.validate.annotations.*
import ru.sylano.tools.validate.annotations.CheckParametrized.*
import ru.sylano.tools.validate.checks.Required
import ru.sylano.tools.validate.checks.ValidateChecker
import ru.sylano.tools.validate.mapper.ValidateMapper.validate

class ValidateMapperTest {
    class Fails : ValidateChecker {
        override fun check(value: Any?, parameters: Map<String, Any>) = false
    }

    class Saves : ValidateChecker {
        /**
         * MutableList.add on a list from mutableListOf returns true, so Saves always passes while
         * recording each map.
         */
        override fun check(value: Any?, parameters: Map<String, Any>) = saved.add(parameters)
    }

    companion object {
        val saved = mutableListOf<Map<String, Any>>()
    }

    class Plain(val orderId: String?)

    @Test
    fun `a field with no annotation is required`() {
        assertEquals(listOf("orderId: Required"), validate(Plain(null)))
        assertEquals(emptyList<String>(), validate(Plain("1")))
    }

    class Listed(@Checks([Saves::class, Fails::class]) val a: Int)

    @Test
    fun `checks runs each class with empty parameters`() {
        saved.clear()
        /**
         * The field is a non-null Int, so Required passes. Only Fails yields a message, and Saves
         * shows that Checks gives an empty map.
         */
        assertEquals(listOf("a: Fails"), validate(Listed(1)))
        assertEquals(listOf(emptyMap<String, Any>()), saved)
    }

    class AllTypes(
        @CheckParametrized(
            Saves::class, [StringParameter("s", "x")], [ByteParameter("b", 1)], [ShortParameter("h", 2)],
            [IntParameter("i", 3)], [LongParameter("l", 4)], [FloatParameter("f", 5f)],
            [DoubleParameter("d", 6.0)], [KClassParameter("k", String::class)]
        ) val a: Int
    )

    @Test
    fun `check parametrized gets every parameter with its own type`() {
        saved.clear()
        /**
         * The expected map shows that each typed array keeps its own type. The byte stays a Byte
         * and the float stays a Float, rather than being widened.
         */
        assertEquals(emptyList<String>(), validate(AllTypes(1)))
        val expected = mapOf<String, Any>(
            "s" to "x", "b" to 1.toByte(), "h" to 2.toShort(), "i" to 3, "l" to 4L, "f" to 5f, "d" to 6.0,
            "k" to String::class
        )
        assertEquals(listOf(expected), saved)
    }

    class Many(
        @ChecksParametrized([CheckParametrized(Saves::class, int = [IntParameter("n", 1)]), CheckParametrized(Fails::class)])
        val a: Int
    )

    @Test
    fun `checks parametrized runs each check with its own parameters`() {
        saved.clear()
        assertEquals(listOf("a: Fails"), validate(Many(1)))
        /**
         * Only Saves records anything, so this shows that each ChecksParametrized entry gets its
         * own parameters.
         */
        assertEquals(listOf(mapOf<String, Any>("n" to 1)), saved)
    }

    class Excluded(
        @ExcludeChecks([Required::class, Fails::class]) @Checks([Fails::class]) @CheckParametrized(Fails::class)
        val a: Int?
    )

    @Test
    fun `excluded checks do not run, required included`() {
        /**
         * Fails is listed twice yet never runs, because exclusion filters every entry of its
         * class. Excluding Required lets the null value pass.
         */
        assertEquals(emptyList<String>(), validate(Excluded(null)))
    }

    class Optional(@NotRequired @Checks([Fails::class]) val a: Int?)

    @Test
    fun `not required passes null and checks a set value`() {
        assertEquals(emptyList<String>(), validate(Optional(null)))
        /**
         * NotRequired skips checks only for null. The value 1 still reaches Fails.
         */
        assertEquals(listOf("a: Fails"), validate(Optional(1)))
    }
}
