// Maps app.reader.detail.StarClickAction(star, 0, onRate) to ValueEmitLambda variant 0, which hands the value to the callback.
package app.reader.detail

typealias StarClickAction = ValueEmitLambda
