/*
 * Installs and undoes per-thread values for the ThreadContextElements in a coroutine context.
 * prepareState calls their updateThreadContext and returns state that updateThreadContext here
 * later passes to restoreThreadContext. With no elements the state is a marker, with one element
 * it is that element's old value, and with several it is a ThreadState.
 */
package threadcontext

import i3.l_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal val NO_THREAD_ELEMENTS = l_2("NO_THREAD_ELEMENTS", 2)

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    @Suppress("UNCHECKED_CAST")
    if (oldState is ThreadState) {
        // Elements are restored in reverse install order, so changes unwind last-in first-out.
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        val element = context.fold(null, findOne) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}

private val findOne: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = { found, element ->
    found ?: (element as? ThreadContextElement<*>)
}

@Suppress("UNCHECKED_CAST")
internal fun prepareState(context: CoroutineContext, oldState: Any?): Any? {
    // The countAll fold gives 0, the lone element, or a count; for elements A and B it steps 0, A,
    // 2.
    return when (val state = oldState ?: context.fold(0, countAll)!!) {
        is Int -> {
            if (state == 0) NO_THREAD_ELEMENTS else
                context.fold(ThreadState(context, state), takeState)
        }
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

// 要素が1つならその要素を、複数なら要素数を返す
private val countAll: (Any?, CoroutineContext.Element) -> Any? = { state, element ->
    if (element is ThreadContextElement<*>)
        ((state as? Int) ?: 1).let { c -> if (c == 0) element else c + 1 }
    else
        state
}

/**
 * Installs each element in fold order and keeps its previous value at the same index.
 */
private val takeState: (Any?, CoroutineContext.Element) -> Any = { state, element ->
    (state as ThreadState).also {
        if (element is ThreadContextElement<*>) {
            val old = element.updateThreadContext(it.context)
            it.values[it.index] = old
            @Suppress("UNCHECKED_CAST")
            it.elements[it.index] = element as ThreadContextElement<Any?>
            ++it.index
        }
    }
}
