@file:Suppress("UNCHECKED_CAST")

package base.network

import retrofit2.Call
import retrofit2.Callback

/**
 * Sends the call with a RankingCallback, which takes any of the server's answers.
 */
fun Call<*>.enqueue(callback: RankingCallback) = (this as Call<Any?>).enqueue(callback as Callback<Any?>)
