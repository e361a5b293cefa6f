// app.reader.post.PostDetailModel is the plaza.PostViewModel (the community's SquareViewModel) that PostDetailListBuilder hands on to ComposeSectionLambda.
package app.reader.post

typealias PostDetailModel = plaza.PostViewModel
