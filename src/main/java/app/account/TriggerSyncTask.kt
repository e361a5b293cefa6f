/*
 * Hands off directly to ResponseMapper.sync and returns Unit.
 */
package app.account

import app.repo.ResponseMapper

internal suspend fun triggerSync(): Unit = ResponseMapper.sync()
