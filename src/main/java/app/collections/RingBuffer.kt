package app.collections

/**
 * Array-backed queue state. The owner moves [head] and [tail] and replaces [elements] when it grows.
 */
class RingBuffer(capacity: Int) {
    var head = 0
    var tail = 0

    // Indices wrap with size - 1, so the capacity is rounded up to a power of two (5 gives 8).
    var elements: Array<Any?> = arrayOfNulls((capacity * 2 - 1).takeHighestOneBit())
}
