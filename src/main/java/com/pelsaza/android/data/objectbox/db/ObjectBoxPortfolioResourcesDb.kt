/*
 * Saves portfolio resources keyed by a code that is matched case-insensitively, together with
 * eleven media resources linked through ToOne relations. createOrGet looks up the current row
 * inside a transaction and returns it unchanged when it equals the incoming data. Otherwise it
 * builds a replacement that reuses the old database id, so put overwrites the row rather than
 * duplicating it. buildObjectBoxPortfolioResources attaches the entity to its box before setting
 * relation targets. Its media writes happen within the caller's transaction.
 */
package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.db.PortfolioResourcesDb
import com.pelsaza.android.data.objectbox.remove
import com.pelsaza.android.data.objectbox.table.ObjectBoxPortfolioResources
import com.pelsaza.android.data.objectbox.table.ObjectBoxPortfolioResources_
import com.pelsaza.android.data.table.PortfolioResources
import io.objectbox.BoxStore
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder

class ObjectBoxPortfolioResourcesDb(
        private val boxStoreLazy: dagger.Lazy<BoxStore>,
        private val mediaResourceDb: ObjectBoxMediaResourceDb
) : PortfolioResourcesDb {
    private val boxStore get() = boxStoreLazy.get()
    private val portfolioResourcesBox by lazy { boxStore.boxFor(ObjectBoxPortfolioResources::class.java) }

    /**
     * Returns null for null input, and otherwise the stored or newly written entity.
     */
    override fun createOrGet(code: String, portfolioResources: PortfolioResources?) =
            portfolioResources?.let { newPortfolioResources ->
                boxStore.callInTx {
                    val currentPortfolioResources = portfolioResourcesBox.query {
                        equal(
                                ObjectBoxPortfolioResources_.code,
                                code,
                                QueryBuilder.StringOrder.CASE_INSENSITIVE
                        )
                    }.findUnique()

                    // A null current row never equals non-null input, so a missing code always
                    // falls through to creation. An equal row skips every write, including the
                    // media resources.
                    if (currentPortfolioResources == newPortfolioResources) return@callInTx currentPortfolioResources

                    // An id of 0 makes ObjectBox insert a new row on put, while the existing row's
                    // id updates it in place.
                    val newObjectBoxPortfolioResources = buildObjectBoxPortfolioResources(code, newPortfolioResources, currentPortfolioResources?.dbId ?: 0L)

                    portfolioResourcesBox.put(newObjectBoxPortfolioResources)

                    newObjectBoxPortfolioResources
                }
            }

    fun cleanUpPortfolioResources() {
        portfolioResourcesBox.remove {
            // A row still linked to either a product or a product group is kept.
            it.product.isEmpty() && it.productGroup.isEmpty()
        }
    }

    fun clear() {
        // Removes every row but, unlike the icon store, makes no media cleanup call.
        portfolioResourcesBox.removeAll()
    }

    private fun buildObjectBoxPortfolioResources(
            code: String,
            newPortfolioResources: PortfolioResources,
            dbId: Long
    ): ObjectBoxPortfolioResources {
        val newObjectBoxPortfolioResources = ObjectBoxPortfolioResources(
                code,
                newPortfolioResources.userAuthorizationTitle,
                newPortfolioResources.userAuthorizationInstructions,
                newPortfolioResources.postActivationPreFindInstruction,
                newPortfolioResources.postActivationPostFindInstruction,
                newPortfolioResources.postActivationReverseRingInstruction,
                dbId
        )

        // Binds the freshly constructed, not yet stored entity to this box, so its ToOne relations
        // belong to this box before targets are set and the object is put.
        portfolioResourcesBox.attach(newObjectBoxPortfolioResources)

        // Each media resource is created or updated first, and its result becomes the relation
        // target. Called from createOrGet, this runs inside that transaction, so the media rows
        // and the portfolio row commit together.
        newObjectBoxPortfolioResources.ringtoneShadowImageToOne.target = mediaResourceDb.createOrUpdate(newPortfolioResources.ringtoneShadowImage)
        newObjectBoxPortfolioResources.ringtoneSaveSuccessImageToOne.target = mediaResourceDb.createOrUpdate(newPortfolioResources.ringtoneSaveSuccessImage)
        newObjectBoxPortfolioResources.photoToOne.target = mediaResourceDb.createOrUpdate(newPortfolioResources.photo)
        newObjectBoxPortfolioResources.iconToOne.target = mediaResourceDb.createOrUpdate(newPortfolioResources.icon)
        newObjectBoxPortfolioResources.activationImageToOne.target = mediaResourceDb.createOrUpdate(newPortfolioResources.activationImage)
        newObjectBoxPortfolioResources.listedIconToOne.target = mediaResourceDb.createOrUpdate(newPortfolioResources.listedIcon)
        newObjectBoxPortfolioResources.activationPhotoToOne.target = mediaResourceDb.createOrUpdate(newPortfolioResources.activationPhoto)
        newObjectBoxPortfolioResources.backgroundDetailImageToOne.target = mediaResourceDb.createOrUpdate(newPortfolioResources.backgroundDetailImage)
        newObjectBoxPortfolioResources.userAuthorizationImageToOne.target = mediaResourceDb.createOrUpdate(newPortfolioResources.userAuthorizationImage)
        newObjectBoxPortfolioResources.fullProductPhotoToOne.target = mediaResourceDb.createOrUpdate(newPortfolioResources.fullProductPhoto)
        newObjectBoxPortfolioResources.postActivationReverseRingPhotoToOne.target = mediaResourceDb.createOrUpdate(newPortfolioResources.postActivationReverseRingPhoto)

        return newObjectBoxPortfolioResources
    }
}
