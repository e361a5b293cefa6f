package app.ui.transitions

/** The shared nav transitions by kind (15–29) are annotation.JsonConfigLambda's kinds of the same numbers. */
internal typealias TransitionLambdas = annotation.JsonConfigLambda
