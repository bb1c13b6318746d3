/*
 * Hash key for a festival date. Equality and hashCode use month, day and lunar, so 5, 12, 0 hashes
 * to (5·31+12)·31+0 = 5177.
 */
package festival.key

class FestivalDateKey(var month: Int, var day: Int, var lunar: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FestivalDateKey

        if (month != other.month) return false
        if (day != other.day) return false
        if (lunar != other.lunar) return false

        return true
    }

    override fun hashCode(): Int {
        var result = month
        result = 31 * result + day
        result = 31 * result + lunar
        return result
    }
}
