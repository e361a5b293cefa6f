// Maps app.ui.content.ContentLambda (PageListContent: kind 4, the intro) to content.ContentLambda, the same class under BookDetailLambda's name.
package app.ui.content

typealias ContentLambda = content.ContentLambda
