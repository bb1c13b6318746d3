package shared.collection

/**
 * Arrays as lists.
 */
object ArrayHelper {
    fun <T> asList(array: Array<T>): List<T> = array.asList()
}
