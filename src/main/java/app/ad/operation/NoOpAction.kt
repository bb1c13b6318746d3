/*
 * A shared do-nothing action, used as the default operationClick in
 * OperationAdBinder.bindOperationView.
 */
package app.ad.operation

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
