// Own piece for the app/path/nodes vector copy (Compose VectorGroup data): the clip data a VectorPath holds, compared by identity.
package app.path.nodes

class GroupData
