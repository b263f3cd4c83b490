/*
 * Keeps a queue of dispatch tasks in a growable circular array, along with a use count that
 * decides when the loop shuts down. enqueue writes at tail and doubles the array when tail catches
 * up with head. processNextTask takes the task at head and runs it. incrementUse and decrementUse
 * must be called with the same flag, because each flag adds or subtracts a different weight.
 */
package app.eventloop

import app.collections.RingBuffer

abstract class TaskLoop :
    TaskDispatcher() {
    companion object {
        const val ZERO = 0
    }

    /**
     * Unconfined uses are counted in the upper 32 bits (1 shl 32 each) and other uses in the lower
     * bits, so one Long holds both tallies.
     */
    var useCount: Long = ZERO.toLong()
    var shutdownRequested = false
    var queue: RingBuffer? = null


    fun processNextTask(): Boolean {
        val queue = this.queue ?: return false
        var task: DispatchTask? = null
        val head = queue.head
        if (head != queue.tail) {
            @Suppress("UNCHECKED_CAST")
            val elements = queue.elements as Array<Any?>
            val element = elements[head]
            elements[head] = null
            // The mask wraps the index only while the array length is a power of two; with length
            // 8, head 7 becomes 8 and 7 = 0.
            queue.head = (head + 1) and (elements.size - 1)
            task = element as DispatchTask
        }
        if (task == null) return false
        task.run()
        return true
    }

    fun incrementUse(unconfined: Boolean) {
        useCount += if (unconfined) 1L shl 32 else 1L
        if (!unconfined) shutdownRequested = true
    }

    fun decrementUse(unconfined: Boolean) {
        useCount -= if (unconfined) 1L shl 32 else 1L
        // Shutdown needs both a total of zero or below and a shutdownRequested flag, which only a
        // non-unconfined incrementUse sets.
        if (useCount <= 0) {
            if (shutdownRequested) shutdown()
        }
    }

    fun enqueue(task: DispatchTask) {
        var queue = this.queue
        if (queue == null) {
            queue = RingBuffer(5)
            this.queue = queue
        }
        @Suppress("UNCHECKED_CAST")
        val elements = queue.elements as Array<Any?>
        val tail = queue.tail
        elements[tail] = task
        queue.tail = (elements.size - 1) and (tail + 1)
        // Full: double the capacity and move the head to index 0
        if (queue.tail == queue.head) {
            val oldSize = elements.size
            val newArray = arrayOfNulls<Any>(oldSize shl 1)
            // The first copy moves head..end to the front and the second appends 0..head after it,
            // so order is kept: with length 4 and head 2, slots 2, 3, 0, 1 land at 0..3 and tail
            // becomes 4.
            elements.copyInto(newArray, startIndex = queue.head)
            elements.copyInto(newArray, destinationOffset = elements.size - queue.head, endIndex = queue.head)
            queue.elements = newArray
            queue.head = 0
            queue.tail = oldSize
        }
    }

    open fun scheduleResumeAfterDelay(
        timeMillis: Long,
        task: ScheduledTask
    ) {
        DelayHolder.scheduleResumeAfterDelay(timeMillis, task)
    }

    abstract val thread: Thread
    abstract val nextTime: Long
    abstract fun shutdown()
}
