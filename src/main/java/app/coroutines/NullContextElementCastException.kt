/*
 * A ClassCastException carrying a fixed message about null being cast to a non-null coroutine
 * context element.
 */
package app.coroutines

class NullContextElementCastException : ClassCastException(
            """
                null cannot be cast to non-null type kotlin.coroutines.CoroutineContext.Element
            """.trimIndent()
        )
