package app.post

/** The post that api.likePost/createPost return: the same shape as a feed item. */
typealias PostDto = com.telvanix.reader.data.api.PostItem
