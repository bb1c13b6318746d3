package app.agreement

/**
 * A row of the agreement dialog's permission list: the permission's icon, title and why it is
 * asked (also the AgreementPermissionItem of its view holder).
 */
data class AgreementPermission(val icon: Int, val title: String?, val desc: String?)
