package app.account

/** The login / register segment labels of the account form (UpdateScreenContent kind 1): AccountLambdas' 登录 and 注册 titles as composable lambdas. */
object AuthModeLabels {
    @JvmField val login = V.a_2(1833497301, AccountLambdas.accountLambdaLoginTitle, false)
    @JvmField val register = V.a_2(1833507701, AccountLambdas.accountLambdaRegisterTitle, false)
}
