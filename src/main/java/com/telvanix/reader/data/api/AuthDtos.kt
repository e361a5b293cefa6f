/*
 * Request bodies for login and registration, and the reply that both of them share.
 */
package com.telvanix.reader.data.api

import kotlinx.serialization.Serializable

@Serializable
data class AuthLoginBody(
    val username: String,
    val password: String,
)

/**
 * Registration needs an email in addition to login's username and password.
 */
@Serializable
data class AuthRegisterBody(
    val username: String,
    val password: String,
    val email: String,
)

/** 登录/注册结果：成功时带 token。 */
@Serializable
data class AuthResponse(
    val ok: Boolean = false,
    val token: String? = null,
    val username: String? = null,
    val role: String? = null,
    val error: String? = null,
)
