/*
 * Keeps User records in an ObjectBox box behind UserDb. synchronizeUsers replaces the whole set
 * inside one BoxStore transaction, reusing each stored user's dbId by string id.
 * getUsersObservable shares one observable that re-emits the full box.
 */
package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.db.UserDb
import com.pelsaza.android.data.objectbox.table.ObjectBoxUser
import com.pelsaza.android.data.objectbox.table.ObjectBoxUser_
import com.pelsaza.android.data.table.User
import dagger.Lazy
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder.StringOrder
import io.objectbox.rx.RxQuery
import io.reactivex.Observable

class ObjectBoxUserDb(
    private val boxStoreLazy: Lazy<BoxStore>
) : UserDb
{
    private val boxStore: BoxStore
        get() = boxStoreLazy.get()

    private val box: Box<ObjectBoxUser> by lazy {
        boxStore.boxFor(ObjectBoxUser::class.java)
    }

    override fun clear() = box.removeAll()

    // findFirst returns null when no user has this id, and the first match if several do.
    override fun getUser(userId: String): User? {
        return box
            .query()
            .equal(ObjectBoxUser_.id, userId, StringOrder.CASE_SENSITIVE)
            .build()
            .findFirst()
    }

    override fun synchronizeUsers(users: Set<User>) {
        boxStore.runInTx { runSynchronizeUsers(this, users) }
    }

    override fun getUsersObservable(): Observable<List<User>> = usersObservable

    private val usersObservable: Observable<List<User>> =
        Observable.defer { RxQuery.observable(box.query().build()) }
            .distinctUntilChanged()
            .map { it }

    companion object {
        /**
         * Example: with {u1→5, u2→6} stored and {u1, u3} incoming, u1 keeps dbId 5 and u3 gets 0,
         * so ObjectBox inserts it. dbId 6 is left in the map and removed.
         */
        fun runSynchronizeUsers(db: ObjectBoxUserDb, users: Set<User>) {
            val markedForRemoval = db.box.all
                .map { it.id to it.dbId }.toMap().toMutableMap()

            // keeps only the first user for each id
            val noDupes: List<User> = users
                .fold(mutableSetOf<String>() to mutableListOf<User>()) { (noDupeIds, noDupes), user ->
                    if(noDupeIds.add(user.id)) {
                        // The set already drops equal users, but two users with the same id and
                        // different fields can both be in it; which one survives follows the set's
                        // iteration order.
                        noDupes.add(user)
                    }
                    noDupeIds to noDupes
                }
                .second

            val objectBoxUsers = noDupes
                .map {
                    val id = markedForRemoval.remove(it.id) ?: 0L
                    ObjectBoxUser(
                        it.id,
                        it.email,
                        it.fullName,
                        it.imageUrl,
                        it.lastModifiedTimestamp,
                        id
                    )
                }

            // Entries left in the map are stored users absent from the input; they are deleted by
            // dbId before the survivors are written.
            db.box.remove(*markedForRemoval.values.toLongArray())

            db.box.put(objectBoxUsers)
        }
    }
}
