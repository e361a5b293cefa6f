package app.account

/** The account screen's form: sign in, or register and sign in. */
enum class AuthMode { LOGIN, REGISTER }
