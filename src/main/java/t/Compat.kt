// Maps renamed library names of package t to the real Compose classes (one place per name, shared by all callers).
package t

typealias c_2 = androidx.compose.foundation.lazy.LazyItemScope
