// Maps app.bookshelf.CacheMaps(lastRead, hasUpdate), the name app/reader/detail uses for UpdateStoreData.
package app.bookshelf

typealias CacheMaps = com.telvanix.reader.data.bookshelf.UpdateStoreData
