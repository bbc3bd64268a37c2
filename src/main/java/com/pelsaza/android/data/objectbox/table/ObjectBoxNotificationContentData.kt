package com.pelsaza.android.data.objectbox.table

import androidx.annotation.Keep
import com.pelsaza.android.data.table.NotificationContentData
import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

/**
 * ObjectBox entity behind NotificationContentData; the media is a relation to its resource.
 */
@Keep
@Entity
class ObjectBoxNotificationContentData(
    override var latitude: Double = 0.0,
    override var longitude: Double = 0.0,
    override var accuracy: Float = 0f,
    @Id
    var dbId: Long = 0
) : NotificationContentData {

    @JvmField
    @Transient
    internal var __boxStore: BoxStore? = null

    lateinit var mediaToOne: ToOne<ObjectBoxMediaResource>

    @Backlink(to = "dataToOne")
    lateinit var contents: ToMany<ObjectBoxNotificationContent>

    init {
        mediaToOne = ToOne(this, ObjectBoxNotificationContentData_.mediaToOne)
        contents = ToMany(this, ObjectBoxNotificationContentData_.contents)
    }

    override var media: ObjectBoxMediaResource?
        get() = mediaToOne.target
        set(value) {
            mediaToOne.target = value
        }

    companion object {
        /**
         * Only scalar fields are copied. The media relation is left unset and dbId stays 0, so
         * saving the result inserts a new row.
         */
        fun fromNotificationContentData(data: NotificationContentData): ObjectBoxNotificationContentData =
            ObjectBoxNotificationContentData(
                latitude = data.latitude,
                longitude = data.longitude,
                accuracy = data.accuracy
            )
    }
}
