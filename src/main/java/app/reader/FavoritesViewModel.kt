// Own piece app.reader.FavoritesViewModel (LibraryGridContent kind 2 hands it to each FavoriteCard): nothing calls a member of it.
package app.reader

import androidx.lifecycle.ViewModel

class FavoritesViewModel : ViewModel()
