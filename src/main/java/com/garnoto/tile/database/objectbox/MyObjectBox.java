/*
 * Defines the ObjectBox database schema for a set of entities and hands it to a BoxStoreBuilder.
 * builder() first calls buildModel(), which drives one ModelBuilder through inline entity blocks
 * and the add…Entity helpers, then serialises the result to bytes. builder() then registers the
 * matching EntityInfo instance (the __INSTANCE of each underscore-suffixed class) for every
 * entity. Every entity, property, index and relation carries a small numeric id plus a long uid,
 * and stored data is matched to the schema through these pairs. The helpers only append to the
 * builder they receive, so each must run after the model-wide last-id calls and before build().
 */
package com.garnoto.tile.database.objectbox;

import com.pelsaza.android.data.objectbox.table.ObjectBoxActivationInstruction_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxAdvertisedAuthData_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxArchetype_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxArchetypeGroup_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxAssembly_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxAuthTriplet_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxBatchAdvertisedServiceData_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxBatchClientData_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxBatchConnectedAuthData_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxBatchDecodedTileData_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxBatchLocation_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxBatchTileData_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxBatchUpdate_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxBatteryRecoveryData_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxBrand_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxCapability_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxCoverageLevel_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxDiagnostic_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxGroup_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxMediaAsset_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxMediaResource_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxMinorLine_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxMotionEvent_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxNotification_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxNotificationButton_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxNotificationContent_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxNotificationContentData_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxNotificationIcon_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxNotificationPostAction_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxNotificationTemplate_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxPortfolioResources_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxPrivateIdHashMapping_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxProduct_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxProductGroup_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxSong_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxSubscriptionFeature_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxTileDevice_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxTileFirmware_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxTileLocation_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxTilePurchase_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxTrustedPlace_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxUser_;
import com.pelsaza.android.data.objectbox.table.ObjectBoxUserNodeRelation_;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;

/**
 * Creates and populates the ObjectBox model, which describes the DB schema
 * (like entities, their properties and relations).
 */
public class MyObjectBox {
	/**
	 * Returns a store builder whose schema bytes and entity metadata describe the same 44
	 * entities, one per inline block or helper in buildModel(). When adding or removing an entity,
	 * update both places together so the registered EntityInfo list and the model stay in step.
	 */
	public static BoxStoreBuilder builder() {
		// buildModel() runs inside the constructor argument, so the full schema exists before any
		// entity metadata is attached.
		BoxStoreBuilder builder = new BoxStoreBuilder(buildModel());
		// Registration runs in the same alphabetical order that buildModel() uses to declare the
		// entities, which makes it easy to check the two lists against each other.
		builder.entity(ObjectBoxActivationInstruction_.__INSTANCE);
		builder.entity(ObjectBoxAdvertisedAuthData_.__INSTANCE);
		builder.entity(ObjectBoxArchetype_.__INSTANCE);
		builder.entity(ObjectBoxArchetypeGroup_.__INSTANCE);
		builder.entity(ObjectBoxAssembly_.__INSTANCE);
		builder.entity(ObjectBoxAuthTriplet_.__INSTANCE);
		builder.entity(ObjectBoxBatchAdvertisedServiceData_.__INSTANCE);
		builder.entity(ObjectBoxBatchClientData_.__INSTANCE);
		builder.entity(ObjectBoxBatchConnectedAuthData_.__INSTANCE);
		builder.entity(ObjectBoxBatchDecodedTileData_.__INSTANCE);
		builder.entity(ObjectBoxBatchLocation_.__INSTANCE);
		builder.entity(ObjectBoxBatchTileData_.__INSTANCE);
		builder.entity(ObjectBoxBatchUpdate_.__INSTANCE);
		builder.entity(ObjectBoxBatteryRecoveryData_.__INSTANCE);
		builder.entity(ObjectBoxBrand_.__INSTANCE);
		builder.entity(ObjectBoxCapability_.__INSTANCE);
		builder.entity(ObjectBoxCoverageLevel_.__INSTANCE);
		builder.entity(ObjectBoxDiagnostic_.__INSTANCE);
		builder.entity(ObjectBoxGroup_.__INSTANCE);
		builder.entity(ObjectBoxMediaAsset_.__INSTANCE);
		builder.entity(ObjectBoxMediaResource_.__INSTANCE);
		builder.entity(ObjectBoxMinorLine_.__INSTANCE);
		builder.entity(ObjectBoxMotionEvent_.__INSTANCE);
		builder.entity(ObjectBoxNotification_.__INSTANCE);
		builder.entity(ObjectBoxNotificationButton_.__INSTANCE);
		builder.entity(ObjectBoxNotificationContent_.__INSTANCE);
		builder.entity(ObjectBoxNotificationContentData_.__INSTANCE);
		builder.entity(ObjectBoxNotificationIcon_.__INSTANCE);
		builder.entity(ObjectBoxNotificationPostAction_.__INSTANCE);
		builder.entity(ObjectBoxNotificationTemplate_.__INSTANCE);
		builder.entity(ObjectBoxPortfolioResources_.__INSTANCE);
		builder.entity(ObjectBoxPrivateIdHashMapping_.__INSTANCE);
		builder.entity(ObjectBoxProduct_.__INSTANCE);
		builder.entity(ObjectBoxProductGroup_.__INSTANCE);
		builder.entity(ObjectBoxSong_.__INSTANCE);
		builder.entity(ObjectBoxSubscriptionFeature_.__INSTANCE);
		builder.entity(ObjectBoxTile_.__INSTANCE);
		builder.entity(ObjectBoxTileDevice_.__INSTANCE);
		builder.entity(ObjectBoxTileFirmware_.__INSTANCE);
		builder.entity(ObjectBoxTileLocation_.__INSTANCE);
		builder.entity(ObjectBoxTilePurchase_.__INSTANCE);
		builder.entity(ObjectBoxTrustedPlace_.__INSTANCE);
		builder.entity(ObjectBoxUser_.__INSTANCE);
		builder.entity(ObjectBoxUserNodeRelation_.__INSTANCE);
		// The builder comes back unopened, so the caller can configure it further before opening
		// the store.
		return builder;
	}

	/**
	 * Appends the ObjectBoxPortfolioResources entity to the given builder. It has a unique text
	 * code, several instruction texts, a Long key and eleven to-one links, every one targeting
	 * ObjectBoxMediaResource by name. Calling it twice on the same builder would declare the same
	 * entity name twice.
	 */
	public static void addPortfolioResourcesEntity(ModelBuilder modelBuilder) {
		EntityBuilder entityOBPortfolioResources = modelBuilder.entity("ObjectBoxPortfolioResources");
		// Entity id 18 with its uid. lastPropertyId 26 must match the highest property id below,
		// postActivationReverseRingInstruction (26, same uid). Declaration order does not follow
		// id order, so the next new property would take 27, not the next free slot in the list.
		entityOBPortfolioResources.id(18, 6117196317331877594L).lastPropertyId(26, 7145751452630447005L);
		// Entity flag 1 is ObjectBox's use-no-arg-constructor flag: objects are created with an
		// empty constructor and then filled field by field.
		entityOBPortfolioResources.flags(1);
		// Type 9 is String. Flags 2080 = 2048 + 32 give a hash-based index plus a uniqueness
		// constraint, so putting a second row with an existing code fails. Index id 53 is drawn
		// from the same model-wide counter that lastIndexId tracks in buildModel().
		entityOBPortfolioResources.property("code", 9).id(25, 1487651699251269120L).flags(2080).indexId(53, 2306392403861334248L);
		entityOBPortfolioResources.property("userAuthorizationTitle", 9).id(1, 5389890781248152337L);
		// Flag 2 is the non-primitive-type bit. Here it is set on a String column while
		// neighbouring text columns such as userAuthorizationTitle lack it, so this field's Java
		// type differs from the others.
		entityOBPortfolioResources.property("userAuthorizationInstructions", 9).id(2, 6121310545762473053L).flags(2);
		entityOBPortfolioResources.property("postActivationPreFindInstruction", 9).id(3, 4181837960605552641L);
		entityOBPortfolioResources.property("postActivationPostFindInstruction", 9).id(4, 8364735343558084440L);
		entityOBPortfolioResources.property("postActivationReverseRingInstruction", 9).id(26, 7145751452630447005L);
		// Type 6 is Long, and flag 1 makes this the entity's id column. ObjectBox assigns a fresh
		// value on put when the field is 0.
		entityOBPortfolioResources.property("dbId", 6).id(9, 3064015563164117371L).flags(1);
		// The four-argument form declares a to-one link: the id column name, the target entity
		// name, the ToOne field name and type 11 (relation). Flags 1544 = 1024 + 512 + 8: a
		// virtual property backed by the ToOne rather than its own field, an index that skips
		// zero, and the index bit. Rows with no linked resource store 0 and stay out of index 17.
		entityOBPortfolioResources.property("ringtoneShadowImageToOneId", "ObjectBoxMediaResource", "ringtoneShadowImageToOne", 11).id(10, 7305568061773250373L).flags(1544).indexId(17, 2252650175677774291L);
		entityOBPortfolioResources.property("ringtoneSaveSuccessImageToOneId", "ObjectBoxMediaResource", "ringtoneSaveSuccessImageToOne", 11).id(11, 5189801571312975432L).flags(1544).indexId(18, 3600313952714930746L);
		entityOBPortfolioResources.property("photoToOneId", "ObjectBoxMediaResource", "photoToOne", 11).id(12, 3428505367438918666L).flags(1544).indexId(19, 9080478787147155114L);
		entityOBPortfolioResources.property("iconToOneId", "ObjectBoxMediaResource", "iconToOne", 11).id(13, 6727022883486431260L).flags(1544).indexId(20, 484120284282252982L);
		entityOBPortfolioResources.property("activationImageToOneId", "ObjectBoxMediaResource", "activationImageToOne", 11).id(14, 756452204281840425L).flags(1544).indexId(21, 59878473688601668L);
		entityOBPortfolioResources.property("listedIconToOneId", "ObjectBoxMediaResource", "listedIconToOne", 11).id(15, 198574119794089598L).flags(1544).indexId(22, 7947463493500764657L);
		// Property id 16 and index ids 23, 27, 28 and 30 do not appear in this entity. New links
		// must take fresh values from the entity and model counters instead of filling these gaps.
		entityOBPortfolioResources.property("activationPhotoToOneId", "ObjectBoxMediaResource", "activationPhotoToOne", 11).id(17, 5451030030859201149L).flags(1544).indexId(24, 6882053596339459289L);
		entityOBPortfolioResources.property("backgroundDetailImageToOneId", "ObjectBoxMediaResource", "backgroundDetailImageToOne", 11).id(18, 427989087315913721L).flags(1544).indexId(25, 8080883967856324923L);
		entityOBPortfolioResources.property("userAuthorizationImageToOneId", "ObjectBoxMediaResource", "userAuthorizationImageToOne", 11).id(19, 7277862868146649087L).flags(1544).indexId(26, 2865924789146450453L);
		entityOBPortfolioResources.property("fullProductPhotoToOneId", "ObjectBoxMediaResource", "fullProductPhotoToOne", 11).id(22, 501457607669383233L).flags(1544).indexId(29, 720062339254212613L);
		entityOBPortfolioResources.property("postActivationReverseRingPhotoToOneId", "ObjectBoxMediaResource", "postActivationReverseRingPhotoToOne", 11).id(24, 3358795496132132726L).flags(1544).indexId(31, 3181659362354127035L);
		entityOBPortfolioResources.entityDone();
	}

	/**
	 * Appends ObjectBoxProduct. It holds descriptive and regulatory text columns, a modification
	 * timestamp, a to-one link to ObjectBoxPortfolioResources and a standalone to-many relation to
	 * ObjectBoxCapability.
	 */
	public static void addProductEntity(ModelBuilder modelBuilder) {
		EntityBuilder entityOBProduct = modelBuilder.entity("ObjectBoxProduct");
		// lastPropertyId 18 matches hardware_model (id 18, same uid). Ids 4, 9, 10, 15 and 16 are
		// not declared below, and the next new property would take 19.
		entityOBProduct.id(21, 4897372982864797086L).lastPropertyId(18, 6700716354565680478L);
		entityOBProduct.flags(1);
		entityOBProduct.property("code", 9).id(1, 477660478985769163L);
		entityOBProduct.property("displayName", 9).id(2, 4149904510724170063L);
		entityOBProduct.property("productFriendlyName", 9).id(14, 6541877447862793776L);
		// archetypeGroups and songIds carry the non-primitive flag 2 even though they are stored
		// as type 9 text. Plain text columns such as code and description do not carry it.
		entityOBProduct.property("archetypeGroups", 9).id(3, 1847610603624433880L).flags(2);
		entityOBProduct.property("description", 9).id(5, 1526263914335560768L);
		entityOBProduct.property("lastModifiedTimestamp", 6).id(6, 8839646847149123391L);
		entityOBProduct.property("songIds", 9).id(7, 912850893933455924L).flags(2);
		entityOBProduct.property("fcc", 9).id(12, 3937199599003103939L);
		entityOBProduct.property("ic", 9).id(13, 8051081259565264977L);
		entityOBProduct.property("ncc_taiwan", 9).id(17, 7661961833619611495L);
		entityOBProduct.property("hardware_model", 9).id(18, 6700716354565680478L);
		entityOBProduct.property("dbId", 6).id(8, 4904404645468532839L).flags(1);
		// The target is named ObjectBoxPortfolioResources. buildModel() declares that entity
		// earlier, through addPortfolioResourcesEntity, before calling this helper.
		entityOBProduct.property("portfolioToOneId", "ObjectBoxPortfolioResources", "portfolioToOne", 11).id(11, 1185372653218069810L).flags(1544).indexId(44, 8002739352539634320L);
		// Standalone to-many relation. The arguments are relation id 7 and its uid, then the
		// target's entity id 49 and uid. These last two must equal ObjectBoxCapability's own pair
		// in buildModel() (49, 8931706518119339460L), so change both places together.
		entityOBProduct.relation("capabilities", 7, 3510172556657081494L, 49, 8931706518119339460L);
		entityOBProduct.entityDone();
	}

	/**
	 * Appends ObjectBoxProductGroup. It holds codes and display texts, ordering and visibility
	 * fields, a to-one link to portfolio resources, and two to-many relations to activation
	 * instructions.
	 */
	public static void addProductGroupEntity(ModelBuilder modelBuilder) {
		EntityBuilder entityOBProductGroup = modelBuilder.entity("ObjectBoxProductGroup");
		entityOBProductGroup.id(24, 137038920703984901L).lastPropertyId(18, 5357669797223397825L);
		entityOBProductGroup.flags(1);
		entityOBProductGroup.property("code", 9).id(1, 493998091813889770L);
		entityOBProductGroup.property("productCodes", 9).id(2, 5019388440387314765L).flags(2);
		entityOBProductGroup.property("displayName", 9).id(3, 9128320030746325688L);
		entityOBProductGroup.property("nickname", 9).id(4, 3991914776034759930L);
		entityOBProductGroup.property("archetypeGroupIds", 9).id(5, 7160893557444835447L).flags(2);
		entityOBProductGroup.property("description", 9).id(6, 4000201180893502745L);
		// Type 1 is Boolean. Without flag 2 it maps to a primitive boolean field.
		entityOBProductGroup.property("tileManufactured", 1).id(7, 6434863712000850647L);
		entityOBProductGroup.property("lastModifiedTimestamp", 6).id(8, 2123161392183649790L);
		// Type 5 is Int, used here for an ordering value.
		entityOBProductGroup.property("index", 5).id(9, 5525032221088905638L);
		entityOBProductGroup.property("minAppVersion", 9).id(11, 8059929241770666309L);
		// The same Boolean type with flag 2 marks a boxed Boolean field, unlike tileManufactured
		// above.
		entityOBProductGroup.property("uiVisible", 1).id(12, 4354995317774892967L).flags(2);
		entityOBProductGroup.property("upsellDescription", 9).id(17, 6166945012127775490L);
		entityOBProductGroup.property("upsellProductGroupCode", 9).id(18, 5357669797223397825L);
		entityOBProductGroup.property("dbId", 6).id(13, 6398006919609273061L).flags(1);
		entityOBProductGroup.property("portfolioToOneId", "ObjectBoxPortfolioResources", "portfolioToOne", 11).id(16, 3990742239943398924L).flags(1544).indexId(38, 2080469585497409654L);
		// Relation ids 3 and 4 both target entity 30 (ObjectBoxActivationInstruction, uid
		// 1358707665606150049L). Because each has its own relation id and uid,
		// preActivationInstructions and troubleshootTips are stored as independent lists even
		// though they hold the same entity.
		entityOBProductGroup.relation("preActivationInstructions", 3, 5638364720073991156L, 30, 1358707665606150049L);
		entityOBProductGroup.relation("troubleshootTips", 4, 8404464115617389643L, 30, 1358707665606150049L);
		entityOBProductGroup.entityDone();
	}

	/**
	 * Appends ObjectBoxSong: an Int id, a name, a Long key, and two to-one links to
	 * ObjectBoxMediaAsset with indexes 41 and 42.
	 */
	public static void addSongEntity(ModelBuilder modelBuilder) {
		EntityBuilder entityOBSong = modelBuilder.entity("ObjectBoxSong");
		entityOBSong.id(29, 1352053090243466915L).lastPropertyId(5, 2956954684893756383L);
		entityOBSong.flags(1);
		// This id is an ordinary Int data column without the id flag. The store key is dbId below.
		entityOBSong.property("id", 5).id(1, 4940601918733223712L);
		entityOBSong.property("name", 9).id(2, 1399417479015738568L);
		entityOBSong.property("dbId", 6).id(3, 3226052259881653287L).flags(1);
		// Both links point at ObjectBoxMediaAsset. The separate property ids (4 and 5) and index
		// ids keep them independent.
		entityOBSong.property("fwAssetToOneId", "ObjectBoxMediaAsset", "fwAssetToOne", 11).id(4, 2690274631879099946L).flags(1544).indexId(41, 1020206291594084235L);
		entityOBSong.property("audioAssetToOneId", "ObjectBoxMediaAsset", "audioAssetToOne", 11).id(5, 2956954684893756383L).flags(1544).indexId(42, 2515724705958036404L);
		entityOBSong.entityDone();
	}

	/**
	 * Appends ObjectBoxTile, the widest entity here. It holds identity and hierarchy strings,
	 * status texts, timestamps, flags and volume settings, plus one to-one link to
	 * ObjectBoxTileFirmware.
	 */
	public static void addTileEntity(ModelBuilder modelBuilder) {
		EntityBuilder entityOBTile = modelBuilder.entity("ObjectBoxTile");
		// lastPropertyId 37 is one above the highest id declared below (36,
		// lastDiagnosticConnectionAttemptTs), so the next new property would take 38.
		entityOBTile.id(14, 5322829356119262103L).lastPropertyId(37, 3552126051077477116L);
		entityOBTile.flags(1);
		// The String id has a unique hash index (2080), id 12. Lookups by this id use the index,
		// and a second row with the same id is rejected on put.
		entityOBTile.property("id", 9).id(1, 876716221449183949L).flags(2080).indexId(12, 217616259488435524L);
		// These String columns carry flag 2, as do nodeType, metadata, the renewal, battery and
		// protect statuses, so their Java field types differ from plain text columns such as name.
		entityOBTile.property("parentIds", 9).id(2, 5362403175372737948L).flags(2);
		entityOBTile.property("userNodeRelationIds", 9).id(3, 8934883041427285225L).flags(2);
		entityOBTile.property("status", 9).id(4, 573281583287088685L).flags(2);
		entityOBTile.property("ownerUserId", 9).id(5, 5660978059246231417L);
		entityOBTile.property("nodeType", 9).id(6, 1553196148625727169L).flags(2);
		entityOBTile.property("lastModifiedTimestamp", 6).id(7, 2160345677895747443L);
		entityOBTile.property("activationTimestamp", 6).id(8, 5155110681271715090L);
		entityOBTile.property("name", 9).id(9, 8805862073245925957L);
		entityOBTile.property("description", 9).id(10, 1339756409322036326L);
		entityOBTile.property("thumbnailImage", 9).id(11, 8736109771560074832L);
		entityOBTile.property("imageUrl", 9).id(12, 8080491406380084842L);
		entityOBTile.property("productCode", 9).id(13, 7296057310253277L);
		entityOBTile.property("archetypeCode", 9).id(14, 8850029702810848970L);
		// Type 1 without flag 2, so a primitive boolean. The same holds for isDead, isLost,
		// isOwnerContactProvided, reverseRingEnabled1 and cardMinimized.
		entityOBTile.property("visible", 1).id(16, 2473773246933133176L);
		entityOBTile.property("authKey", 9).id(18, 486689109306830743L);
		entityOBTile.property("firmwareVersion", 9).id(19, 7533215337189022611L);
		entityOBTile.property("isDead", 1).id(20, 3960041618081998403L);
		entityOBTile.property("metadata", 9).id(21, 8123725293946459276L).flags(2);
		entityOBTile.property("renewalStatus", 9).id(22, 3530218592685106808L).flags(2);
		entityOBTile.property("batteryStatus", 9).id(31, 3758692255328613638L).flags(2);
		entityOBTile.property("supersededTileUuid", 9).id(23, 8495097410189787634L);
		entityOBTile.property("protectStatus", 9).id(34, 7455907832235633634L).flags(2);
		// isLost keeps property id 15 even though it is declared among much higher ids. Stored
		// values bind to the id and uid, not to position, so reordering lines is harmless but
		// renumbering is not.
		entityOBTile.property("isLost", 1).id(15, 8514341525238973753L);
		entityOBTile.property("isOwnerContactProvided", 1).id(35, 4110509497435345833L);
		entityOBTile.property("uiIndex", 5).id(17, 3652496934618078371L);
		entityOBTile.property("reverseRingEnabled1", 1).id(24, 7029643926168669773L);
		entityOBTile.property("defaultVolume", 9).id(26, 8188078607171675222L);
		entityOBTile.property("volume", 9).id(27, 8396103222286528065L);
		entityOBTile.property("priorityAffectedTime", 6).id(28, 207245761558708990L);
		entityOBTile.property("cardMinimized", 1).id(33, 5311675323092522572L);
		entityOBTile.property("lastDiagnosticConnectionAttemptTs", 6).id(36, 6515453096454141016L);
		// The Long key is property 29, placed after the data columns like the other dbId entries.
		entityOBTile.property("dbId", 6).id(29, 4949354985449747779L).flags(1);
		// The link to ObjectBoxTileFirmware uses the same virtual, zero-skipping index pattern
		// (1544) with index id 13.
		entityOBTile.property("firmwareToOneId", "ObjectBoxTileFirmware", "firmwareToOne", 11).id(30, 4531071514314870896L).flags(1544).indexId(13, 6182899960412268368L);
		entityOBTile.entityDone();
	}

	/**
	 * Appends ObjectBoxTileDevice: two unique string keys, radio-related readings, connection
	 * texts, a Long key named id, and to-one links to ObjectBoxAuthTriplet and
	 * ObjectBoxAdvertisedAuthData.
	 */
	public static void addTileDeviceEntity(ModelBuilder modelBuilder) {
		EntityBuilder entityOBTileDevice = modelBuilder.entity("ObjectBoxTileDevice");
		// lastPropertyId 16 matches lastSeenRssiTimestamp (16). Ids 7, 8 and 14 are not declared
		// below.
		entityOBTileDevice.id(6, 570569290750663462L).lastPropertyId(16, 4696139132997178739L);
		entityOBTileDevice.flags(1);
		// macAddress and tileId each carry a unique hash index (index ids 1 and 2), so any single
		// MAC address or tile id can appear on at most one device row.
		entityOBTileDevice.property("macAddress", 9).id(1, 589816694249024002L).flags(2080).indexId(1, 1051662210028405246L);
		entityOBTileDevice.property("tileId", 9).id(2, 6784636734012702201L).flags(2080).indexId(2, 4289447399624522206L);
		// Type 3 is Short. Flag 2 makes it a boxed value, as it does for the Int and Long readings
		// below.
		entityOBTileDevice.property("privateIdCounter", 3).id(10, 8104471406485883423L).flags(2);
		entityOBTileDevice.property("lastSeenTimestamp", 6).id(3, 1613482353491737477L);
		entityOBTileDevice.property("privateIdVersion", 5).id(9, 8890431240607041516L).flags(2);
		entityOBTileDevice.property("lastSeenRssi", 5).id(11, 2222558707573176460L).flags(2);
		entityOBTileDevice.property("lastSeenRssiTimestamp", 6).id(16, 4696139132997178739L).flags(2);
		entityOBTileDevice.property("serviceUuids", 9).id(12, 1344216067050533378L).flags(2);
		entityOBTileDevice.property("connectionPolicy", 9).id(13, 7047657815584181618L).flags(2);
		entityOBTileDevice.property("connectionState", 9).id(15, 4832069024558841069L).flags(2);
		// Here the key column is named id rather than dbId. Flag 1 is what makes it the key, not
		// the name.
		entityOBTileDevice.property("id", 6).id(4, 8539106678390616010L).flags(1);
		// Two to-one links use index ids 3 and 4. Either may be 0 when no auth record is attached,
		// and the zero-skipping index leaves such rows out.
		entityOBTileDevice.property("authTripletToOneId", "ObjectBoxAuthTriplet", "authTripletToOne", 11).id(5, 5629368209218310192L).flags(1544).indexId(3, 8759632184935473718L);
		entityOBTileDevice.property("advertisedAuthDataToOneId", "ObjectBoxAdvertisedAuthData", "advertisedAuthDataToOne", 11).id(6, 4898873613484743788L).flags(1544).indexId(4, 5992419858478519386L);
		entityOBTileDevice.entityDone();
	}

	/**
	 * Appends ObjectBoxTileFirmware, the target of ObjectBoxTile's firmwareToOne link. It holds
	 * expected-firmware texts and numbers, an expiry timestamp and a Long key.
	 */
	public static void addTileFirmwareEntity(ModelBuilder modelBuilder) {
		EntityBuilder entityOBTileFirmware = modelBuilder.entity("ObjectBoxTileFirmware");
		// No entity flags are set for this entity, so the no-arg-constructor flag used elsewhere
		// is absent.
		entityOBTileFirmware.id(17, 857159095994147887L).lastPropertyId(11, 7859759572742977874L);
		entityOBTileFirmware.property("tileId", 9).id(1, 7509635872567880664L);
		entityOBTileFirmware.property("expectedFirmwareVersion", 9).id(2, 5570196444032119849L);
		entityOBTileFirmware.property("expectedFirmwareImageName", 9).id(3, 126694028402377526L);
		entityOBTileFirmware.property("expectedFirmwareUrlPrefix", 9).id(4, 4618282206162817873L);
		entityOBTileFirmware.property("expectedFirmwarePublishTimestamp", 6).id(5, 5172422799007344984L);
		// expectedPpm and expectedAdvertisingInterval are Int (type 5) without flag 2, so they map
		// to primitive ints.
		entityOBTileFirmware.property("expectedPpm", 5).id(6, 6660880766975952357L);
		entityOBTileFirmware.property("expectedAdvertisingInterval", 5).id(7, 2713913725035882161L);
		entityOBTileFirmware.property("securityLevel", 9).id(8, 5720039424673336148L).flags(2);
		entityOBTileFirmware.property("expiryTimestamp", 6).id(9, 9013622844441070556L);
		entityOBTileFirmware.property("expectedTdtCmdConfig", 9).id(10, 7915420069019479877L);
		entityOBTileFirmware.property("dbId", 6).id(11, 7859759572742977874L).flags(1);
		entityOBTileFirmware.entityDone();
	}

	/**
	 * Appends ObjectBoxTileLocation: one row per location fix for a tile, with coordinates,
	 * accuracy, a time range, a source code, a client id and a Long key.
	 */
	public static void addTileLocationEntity(ModelBuilder modelBuilder) {
		EntityBuilder entityOBTileLocation = modelBuilder.entity("ObjectBoxTileLocation");
		entityOBTileLocation.id(31, 8194932330577491539L).lastPropertyId(11, 9093982863222179255L);
		// Flag 2048 alone is a hash index without uniqueness (index 46), so many location rows may
		// share one tileId. The index still speeds up per-tile queries.
		entityOBTileLocation.property("tileId", 9).id(1, 7788273899919911742L).flags(2048).indexId(46, 8313826528444263763L);
		// Type 8 is Double, used for both coordinates.
		entityOBTileLocation.property("latitude", 8).id(2, 5972133060456035527L);
		entityOBTileLocation.property("longitude", 8).id(3, 5687961228903389247L);
		// Type 7 is Float. secondaryName records a second name, accuracy, alongside the stored
		// name precision for this same property id 4.
		entityOBTileLocation.property("precision", 7).secondaryName("accuracy").id(4, 6217431536884355307L);
		entityOBTileLocation.property("startTimestamp", 6).id(5, 6916621286307040129L);
		entityOBTileLocation.property("endTimestamp", 6).id(6, 2097658822089559631L);
		entityOBTileLocation.property("source", 5).id(7, 6769308224857235796L);
		// serverLastModifiedTs has the highest id (11), which is why lastPropertyId is 11 even
		// though the line sits mid-list.
		entityOBTileLocation.property("serverLastModifiedTs", 6).id(11, 9093982863222179255L);
		entityOBTileLocation.property("clientId", 9).id(8, 2746387416676550200L);
		entityOBTileLocation.property("anomalyCheckState", 9).id(10, 23310341544614552L).flags(2);
		entityOBTileLocation.property("dbId", 6).id(9, 2670504776547513974L).flags(1);
		entityOBTileLocation.entityDone();
	}

	/**
	 * Appends ObjectBoxTilePurchase: a token, a sku, an uploaded flag and a Long key. The key is
	 * declared first but carries property id 3.
	 */
	public static void addTilePurchaseEntity(ModelBuilder modelBuilder) {
		EntityBuilder entityOBTilePurchase = modelBuilder.entity("ObjectBoxTilePurchase");
		entityOBTilePurchase.id(3, 8720473949509188498L).lastPropertyId(4, 3242640183482530021L);
		entityOBTilePurchase.flags(1);
		entityOBTilePurchase.property("id", 6).id(3, 926558546139205480L).flags(1);
		entityOBTilePurchase.property("token", 9).id(1, 5332466029716743396L);
		entityOBTilePurchase.property("sku", 9).id(2, 7366665710223167251L);
		// hasBeenUploaded is a primitive boolean with property id 4, the value lastPropertyId
		// points at.
		entityOBTilePurchase.property("hasBeenUploaded", 1).id(4, 3242640183482530021L);
		entityOBTilePurchase.entityDone();
	}

	/**
	 * Appends ObjectBoxTrustedPlace: a unique string id, owner and address texts, coordinates and
	 * radius, and a Long key.
	 */
	public static void addTrustedPlaceEntity(ModelBuilder modelBuilder) {
		EntityBuilder entityOBTrustedPlace = modelBuilder.entity("ObjectBoxTrustedPlace");
		entityOBTrustedPlace.id(40, 3196841951635521393L).lastPropertyId(9, 8471570007827179238L);
		// Unique hash index 54 on the string id, so each place id can exist once.
		entityOBTrustedPlace.property("id", 9).id(1, 7554415020264376217L).flags(2080).indexId(54, 3976048821017273304L);
		entityOBTrustedPlace.property("userUuid", 9).id(2, 1571459925513070354L);
		entityOBTrustedPlace.property("address", 9).id(3, 8307353474078736675L);
		entityOBTrustedPlace.property("label", 9).id(4, 4941637332759784583L);
		entityOBTrustedPlace.property("type", 9).id(5, 8459623411416257686L);
		entityOBTrustedPlace.property("latitude", 8).id(6, 4682639334629320806L);
		entityOBTrustedPlace.property("longitude", 8).id(7, 1624814657289514890L);
		// The radius is a Float (type 7), while latitude and longitude above are Double (type 8).
		entityOBTrustedPlace.property("radius", 7).id(8, 748628680781540982L);
		entityOBTrustedPlace.property("dbId", 6).id(9, 8471570007827179238L).flags(1);
		entityOBTrustedPlace.entityDone();
	}

	/**
	 * Appends ObjectBoxUser: a unique string id, contact and display texts, a timestamp and a Long
	 * key.
	 */
	public static void addUserEntity(ModelBuilder modelBuilder) {
		EntityBuilder entityOBUser = modelBuilder.entity("ObjectBoxUser");
		entityOBUser.id(13, 6718835190975066813L).lastPropertyId(6, 1461519738362672153L);
		// The unique hash index 11 on the string id allows at most one stored row per user id.
		entityOBUser.property("id", 9).id(1, 9116927680091500269L).flags(2080).indexId(11, 4220958225120795308L);
		entityOBUser.property("email", 9).id(2, 7532323029559973611L);
		entityOBUser.property("fullName", 9).id(3, 5558602889181661164L);
		entityOBUser.property("imageUrl", 9).id(4, 6906629820526785154L);
		entityOBUser.property("lastModifiedTimestamp", 6).id(5, 3670660125656039011L);
		entityOBUser.property("dbId", 6).id(6, 1461519738362672153L).flags(1);
		entityOBUser.entityDone();
	}

	/**
	 * Appends ObjectBoxUserNodeRelation, which links a node id to a user id and an other-user id
	 * with a mode. It has a unique string id and a Long key.
	 */
	public static void addUserNodeRelationEntity(ModelBuilder modelBuilder) {
		EntityBuilder entityOBUserNodeRelation = modelBuilder.entity("ObjectBoxUserNodeRelation");
		entityOBUserNodeRelation.id(15, 9112902795459797328L).lastPropertyId(7, 2792395740656899314L);
		// Unique hash index 14. Putting a second relation row with an existing id fails.
		entityOBUserNodeRelation.property("id", 9).id(1, 2178411930614338264L).flags(2080).indexId(14, 1412821678296525470L);
		entityOBUserNodeRelation.property("nodeId", 9).id(2, 321567588645783656L);
		entityOBUserNodeRelation.property("userId", 9).id(3, 2472644337959065965L);
		entityOBUserNodeRelation.property("otherUserId", 9).id(4, 2608025875464227951L);
		// mode carries flag 2, so its Java field type is not a plain String.
		entityOBUserNodeRelation.property("mode", 9).id(5, 1579928935553401105L).flags(2);
		entityOBUserNodeRelation.property("lastModifiedTimestamp", 6).id(6, 8735875066657711970L);
		entityOBUserNodeRelation.property("dbId", 6).id(7, 2792395740656899314L).flags(1);
		entityOBUserNodeRelation.entityDone();
	}

	/**
	 * Builds the whole schema on one ModelBuilder and returns it serialised. Simpler entities are
	 * declared inline here, and the larger ones are delegated to the add…Entity helpers, all in
	 * alphabetical order. Each entity block opens with entity(name), sets ids, adds properties and
	 * relations, and closes with entityDone(), which must happen before the next entity starts.
	 */
	public static byte[] buildModel() {
		ModelBuilder modelBuilder = new ModelBuilder();
		// lastEntityId must cover the highest entity id declared: 51 is ObjectBoxCoverageLevel,
		// with the same uid. A new entity would take 52.
		modelBuilder.lastEntityId(51, 2280819713857189338L);
		// lastIndexId 64 and its uid match the index on ObjectBoxCapability.name, the highest
		// index id used anywhere in the model.
		modelBuilder.lastIndexId(64, 5761508276442217463L);
		// lastRelationId 8 matches the coverageLevels relation of ObjectBoxSubscriptionFeature.
		// Relation ids 1 to 8 are each used exactly once across the model.
		modelBuilder.lastRelationId(8, 1814573972751875550L);

		// ObjectBoxActivationInstruction
		EntityBuilder entityOBActivationInstruction = modelBuilder.entity("ObjectBoxActivationInstruction");
		// Entity id 30 and uid 1358707665606150049L are the pair both ProductGroup relations name
		// as their target. lastPropertyId 6 is order, and id 3 is not declared.
		entityOBActivationInstruction.id(30, 1358707665606150049L).lastPropertyId(6, 4924092928989548381L);
		entityOBActivationInstruction.flags(1);
		entityOBActivationInstruction.property("instruction", 9).id(1, 5642388254140252618L);
		entityOBActivationInstruction.property("link", 9).id(2, 4786124601137841938L);
		// order is an Int column that the entity class can use to sort instructions. ObjectBox
		// itself applies no ordering from it.
		entityOBActivationInstruction.property("order", 5).id(6, 4924092928989548381L);
		entityOBActivationInstruction.property("dbId", 6).id(4, 4837794933717855241L).flags(1);
		// Zero-skipping to-one index 43 links each instruction to an optional
		// ObjectBoxMediaResource image.
		entityOBActivationInstruction.property("imageToOneId", "ObjectBoxMediaResource", "imageToOne", 11).id(5, 5562170304782601647L).flags(1544).indexId(43, 3221798732121604897L);
		entityOBActivationInstruction.entityDone();

		// ObjectBoxAdvertisedAuthData
		EntityBuilder entityOBAdvertisedAuthData = modelBuilder.entity("ObjectBoxAdvertisedAuthData");
		// No entity flags are set. txPower is an Int with flag 2, a boxed value, and the key
		// column is named id.
		entityOBAdvertisedAuthData.id(5, 5564773125791960866L).lastPropertyId(5, 6078813049073778392L);
		entityOBAdvertisedAuthData.property("serviceData", 9).id(1, 5228473702409745901L);
		entityOBAdvertisedAuthData.property("txPower", 5).id(5, 6078813049073778392L).flags(2);
		entityOBAdvertisedAuthData.property("id", 6).id(4, 2192209690902278301L).flags(1);
		entityOBAdvertisedAuthData.entityDone();

		// ObjectBoxArchetype
		EntityBuilder entityOBArchetype = modelBuilder.entity("ObjectBoxArchetype");
		entityOBArchetype.id(27, 1025583899484911583L).lastPropertyId(7, 3115647456799500508L);
		entityOBArchetype.flags(1);
		// The columns are declared out of id order: viewType has id 1 but is listed after dbId
		// (6). Only the ids and uids matter.
		entityOBArchetype.property("code", 9).id(2, 2752520049068074644L);
		entityOBArchetype.property("displayName", 9).id(3, 7939614837283106445L);
		entityOBArchetype.property("description", 9).id(4, 5575341549150271321L);
		entityOBArchetype.property("tags", 9).id(5, 1273303958295587044L).flags(2);
		entityOBArchetype.property("dbId", 6).id(6, 1745388899557885618L).flags(1);
		entityOBArchetype.property("viewType", 5).id(1, 4680243663389439309L);
		// The icon link has the highest property id, 7, which lastPropertyId repeats.
		entityOBArchetype.property("iconToOneId", "ObjectBoxMediaResource", "iconToOne", 11).id(7, 3115647456799500508L).flags(1544).indexId(39, 7695677250576015723L);
		entityOBArchetype.entityDone();

		// ObjectBoxArchetypeGroup
		EntityBuilder entityOBArchetypeGroup = modelBuilder.entity("ObjectBoxArchetypeGroup");
		entityOBArchetypeGroup.id(26, 4533715010600559594L).lastPropertyId(5, 818375095154707378L);
		// This id is a Long data column without flag 1. The key is dbId, property 5.
		entityOBArchetypeGroup.property("id", 6).id(1, 6543877849608391526L);
		entityOBArchetypeGroup.property("displayName", 9).id(2, 7433387535039295555L);
		entityOBArchetypeGroup.property("archetypeCodes", 9).id(3, 3371782559785614967L).flags(2);
		entityOBArchetypeGroup.property("code", 9).id(4, 2655506498912331740L);
		entityOBArchetypeGroup.property("dbId", 6).id(5, 818375095154707378L).flags(1);
		entityOBArchetypeGroup.entityDone();

		// ObjectBoxAssembly
		EntityBuilder entityOBAssembly = modelBuilder.entity("ObjectBoxAssembly");
		// Entity 12 is the source of relation 1.
		entityOBAssembly.id(12, 848342611947135012L).lastPropertyId(3, 4281187192594768813L);
		// Unique hash index 10, so each productGroupCode has at most one assembly row.
		entityOBAssembly.property("productGroupCode", 9).id(1, 3319415238785910401L).flags(2080).indexId(10, 5063507366734520240L);
		entityOBAssembly.property("lastModifiedTimestamp", 6).id(2, 5308469867617342778L);
		entityOBAssembly.property("id", 6).id(3, 4281187192594768813L).flags(1);
		// Relation 1 targets entity 11 (ObjectBoxMinorLine, uid 4762334237974769719L). Both
		// numbers must stay equal to that entity's own id pair further down.
		entityOBAssembly.relation("minorLines", 1, 6336379942682258270L, 11, 4762334237974769719L);
		entityOBAssembly.entityDone();

		// ObjectBoxAuthTriplet
		EntityBuilder entityOBAuthTriplet = modelBuilder.entity("ObjectBoxAuthTriplet");
		// Four text columns and a Long key named id (5). There are no indexes, so lookups by
		// tileId scan the box.
		entityOBAuthTriplet.id(7, 6531427692855102720L).lastPropertyId(5, 7862723538549903109L);
		entityOBAuthTriplet.property("tileId", 9).id(1, 6057036340453492338L);
		entityOBAuthTriplet.property("randA", 9).id(2, 6587836737983317200L);
		entityOBAuthTriplet.property("randT", 9).id(3, 5766405217230020274L);
		entityOBAuthTriplet.property("sresT", 9).id(4, 36049745069825910L);
		entityOBAuthTriplet.property("id", 6).id(5, 7862723538549903109L).flags(1);
		entityOBAuthTriplet.entityDone();

		// ObjectBoxBatchAdvertisedServiceData
		EntityBuilder entityOBBatchAdvertisedServiceData = modelBuilder.entity("ObjectBoxBatchAdvertisedServiceData");
		// lastPropertyId 6 belongs to lastSeenRssi, a boxed Float (type 7, flag 2). Property id 2
		// is not declared.
		entityOBBatchAdvertisedServiceData.id(37, 7400753578834129302L).lastPropertyId(6, 3666152762542672021L);
		entityOBBatchAdvertisedServiceData.property("macAddress", 9).id(1, 820039912701552342L);
		entityOBBatchAdvertisedServiceData.property("lastSeenRssi", 7).id(6, 3666152762542672021L).flags(2);
		entityOBBatchAdvertisedServiceData.property("serviceData", 9).id(3, 8837989302422622910L);
		entityOBBatchAdvertisedServiceData.property("txPowerLevel", 9).id(4, 9202849738118255315L);
		entityOBBatchAdvertisedServiceData.property("dbId", 6).id(5, 5330113359719519973L).flags(1);
		entityOBBatchAdvertisedServiceData.entityDone();

		// ObjectBoxBatchClientData
		EntityBuilder entityOBBatchClientData = modelBuilder.entity("ObjectBoxBatchClientData");
		// Holds only a tileId and a key. ObjectBoxBatchTileData reaches it through
		// clientDataToOne.
		entityOBBatchClientData.id(36, 1173237035164738136L).lastPropertyId(2, 8950689059298775726L);
		entityOBBatchClientData.property("tileId", 9).id(1, 8549441454617286412L);
		entityOBBatchClientData.property("dbId", 6).id(2, 8950689059298775726L).flags(1);
		entityOBBatchClientData.entityDone();

		// ObjectBoxBatchConnectedAuthData
		EntityBuilder entityOBBatchConnectedAuthData = modelBuilder.entity("ObjectBoxBatchConnectedAuthData");
		// The rssi reading is a primitive Float here. The other three values are stored as text.
		entityOBBatchConnectedAuthData.id(32, 3328890536861480825L).lastPropertyId(6, 2925919863508831224L);
		entityOBBatchConnectedAuthData.property("tileId", 9).id(1, 1125459738403785444L);
		entityOBBatchConnectedAuthData.property("rssi", 7).id(2, 4961382996444636156L);
		entityOBBatchConnectedAuthData.property("randA", 9).id(3, 4609238065232087737L);
		entityOBBatchConnectedAuthData.property("randT", 9).id(4, 1888933232060179036L);
		entityOBBatchConnectedAuthData.property("sresT", 9).id(5, 1616933411119212369L);
		entityOBBatchConnectedAuthData.property("dbId", 6).id(6, 2925919863508831224L).flags(1);
		entityOBBatchConnectedAuthData.entityDone();

		// ObjectBoxBatchDecodedTileData
		EntityBuilder entityOBBatchDecodedTileData = modelBuilder.entity("ObjectBoxBatchDecodedTileData");
		// counter is a Short (type 3) without flag 2, unlike the boxed Short privateIdCounter in
		// ObjectBoxTileDevice.
		entityOBBatchDecodedTileData.id(38, 8776043157558037371L).lastPropertyId(5, 1206341490564803078L);
		entityOBBatchDecodedTileData.property("tileId", 9).id(1, 1865484780290006437L);
		entityOBBatchDecodedTileData.property("counter", 3).id(2, 2252378163826021773L);
		entityOBBatchDecodedTileData.property("lastSeenRssi", 7).id(5, 1206341490564803078L).flags(2);
		entityOBBatchDecodedTileData.property("dbId", 6).id(4, 5389682690302708466L).flags(1);
		entityOBBatchDecodedTileData.entityDone();

		// ObjectBoxBatchLocation
		EntityBuilder entityOBBatchLocation = modelBuilder.entity("ObjectBoxBatchLocation");
		// Entity 34 is the to-one target of ObjectBoxBatchUpdate.locationToOne.
		entityOBBatchLocation.id(34, 7361790039209339275L).lastPropertyId(11, 4078681542014546648L);
		// timestamp, latitude, longitude and horizontalAccuracy are primitives, while altitude
		// through courseAccuracy carry flag 2 and can be left unset.
		entityOBBatchLocation.property("timestamp", 6).id(1, 6368204381620058415L);
		entityOBBatchLocation.property("latitude", 8).id(2, 4962746000661978095L);
		entityOBBatchLocation.property("longitude", 8).id(3, 1661140688384597548L);
		entityOBBatchLocation.property("horizontalAccuracy", 7).id(4, 6389487250972748267L);
		entityOBBatchLocation.property("altitude", 7).id(5, 3204511192772881769L).flags(2);
		entityOBBatchLocation.property("verticalAccuracy", 7).id(6, 5774494604636894332L).flags(2);
		entityOBBatchLocation.property("speed", 7).id(7, 656971055302062760L).flags(2);
		entityOBBatchLocation.property("speedAccuracy", 7).id(8, 5600915112304939124L).flags(2);
		entityOBBatchLocation.property("course", 7).id(9, 8098325131526838288L).flags(2);
		entityOBBatchLocation.property("courseAccuracy", 7).id(10, 3445310228310718601L).flags(2);
		entityOBBatchLocation.property("dbId", 6).id(11, 4078681542014546648L).flags(1);
		entityOBBatchLocation.entityDone();

		// ObjectBoxBatchTileData
		EntityBuilder entityOBBatchTileData = modelBuilder.entity("ObjectBoxBatchTileData");
		// One batch row per discovered tile, with a discovery time and four zero-skipping to-one
		// links (index ids 48 to 51) to the client, connected-auth, advertised-service and
		// decoded-data entities above.
		entityOBBatchTileData.id(35, 4848556815243920567L).lastPropertyId(6, 5188552565233232095L);
		entityOBBatchTileData.flags(1);
		entityOBBatchTileData.property("discoveryTimestamp", 6).id(1, 5870162792358668609L);
		entityOBBatchTileData.property("dbId", 6).id(2, 8447669877092176689L).flags(1);
		entityOBBatchTileData.property("clientDataToOneId", "ObjectBoxBatchClientData", "clientDataToOne", 11).id(3, 3846726651886682883L).flags(1544).indexId(48, 5161623441528682473L);
		entityOBBatchTileData.property("connectedAuthDataToOneId", "ObjectBoxBatchConnectedAuthData", "connectedAuthDataToOne", 11).id(4, 7933894310636053427L).flags(1544).indexId(49, 6046095100272232989L);
		entityOBBatchTileData.property("advertisedServiceDataToOneId", "ObjectBoxBatchAdvertisedServiceData", "advertisedServiceDataToOne", 11).id(5, 4609203616695878435L).flags(1544).indexId(50, 3011992322541633834L);
		entityOBBatchTileData.property("decodedTileDataToOneId", "ObjectBoxBatchDecodedTileData", "decodedTileDataToOne", 11).id(6, 5188552565233232095L).flags(1544).indexId(51, 1584185555006022768L);
		entityOBBatchTileData.entityDone();

		// ObjectBoxBatchUpdate
		EntityBuilder entityOBBatchUpdate = modelBuilder.entity("ObjectBoxBatchUpdate");
		// ObjectBoxBatchUpdate ties the batch entities together: one optional location via
		// locationToOne and any number of ObjectBoxBatchTileData rows via tileData.
		entityOBBatchUpdate.id(33, 4495015652760744451L).lastPropertyId(2, 5222115197651230023L);
		entityOBBatchUpdate.flags(1);
		entityOBBatchUpdate.property("dbId", 6).id(1, 8497190441917723140L).flags(1);
		entityOBBatchUpdate.property("locationToOneId", "ObjectBoxBatchLocation", "locationToOne", 11).id(2, 5222115197651230023L).flags(1544).indexId(47, 6331176198277397320L);
		// Relation 5 targets entity 35 with uid 4848556815243920567L, exactly
		// ObjectBoxBatchTileData's own pair declared just above.
		entityOBBatchUpdate.relation("tileData", 5, 7279584667422983822L, 35, 4848556815243920567L);
		entityOBBatchUpdate.entityDone();

		// ObjectBoxBatteryRecoveryData
		EntityBuilder entityOBBatteryRecoveryData = modelBuilder.entity("ObjectBoxBatteryRecoveryData");
		// Battery recovery records keyed by a Long dbId. Several rows may share a nodeId.
		entityOBBatteryRecoveryData.id(48, 7135125241003847361L).lastPropertyId(5, 823759757738775698L);
		// Hash index 63 without the unique bit (2048 only), so the same nodeId can appear on many
		// rows.
		entityOBBatteryRecoveryData.property("nodeId", 9).id(1, 8075487383673441334L).flags(2048).indexId(63, 4442355402260026375L);
		entityOBBatteryRecoveryData.property("state", 9).id(2, 4679126817695878012L).flags(2);
		entityOBBatteryRecoveryData.property("event", 9).id(3, 7257412482631629365L).flags(2);
		entityOBBatteryRecoveryData.property("timestamp", 6).id(4, 7109163600676907994L);
		entityOBBatteryRecoveryData.property("dbId", 6).id(5, 823759757738775698L).flags(1);
		entityOBBatteryRecoveryData.entityDone();

		// ObjectBoxBrand
		EntityBuilder entityOBBrand = modelBuilder.entity("ObjectBoxBrand");
		// Unlike ObjectBoxProductGroup, where index is an Int, here tier and index are Long (type
		// 6).
		entityOBBrand.id(20, 5892008274803609933L).lastPropertyId(9, 8491253892940016444L);
		entityOBBrand.flags(1);
		entityOBBrand.property("code", 9).id(1, 4639391931829929221L);
		entityOBBrand.property("displayName", 9).id(2, 3135940435055428672L);
		entityOBBrand.property("productGroups", 9).id(3, 1009053448941333991L).flags(2);
		entityOBBrand.property("tier", 6).id(4, 8553999497648386744L);
		entityOBBrand.property("description", 9).id(5, 4530408630879230550L);
		entityOBBrand.property("index", 6).id(6, 5520807373438596905L);
		entityOBBrand.property("lastModifiedTimestamp", 6).id(7, 841739630610527590L);
		entityOBBrand.property("dbId", 6).id(8, 6932244129373168783L).flags(1);
		// Index 32 on the icon link to ObjectBoxMediaResource, using the same zero-skipping
		// virtual pattern as the portfolio links.
		entityOBBrand.property("iconToOneId", "ObjectBoxMediaResource", "iconToOne", 11).id(9, 8491253892940016444L).flags(1544).indexId(32, 4107787735578196349L);
		entityOBBrand.entityDone();

		// ObjectBoxCapability
		EntityBuilder entityOBCapability = modelBuilder.entity("ObjectBoxCapability");
		// Entity 49 is the target of ObjectBoxProduct.capabilities (relation 7). Its id pair must
		// stay as that relation declares it.
		entityOBCapability.id(49, 8931706518119339460L).lastPropertyId(4, 1847883293545275486L);
		// Index 64, the model's highest, is a non-unique hash index, so many capability rows may
		// share a name.
		entityOBCapability.property("name", 9).id(1, 2923751229492085455L).flags(2048).indexId(64, 5761508276442217463L);
		// value and defaultValue are primitive booleans.
		entityOBCapability.property("value", 1).id(2, 1961497336616427935L);
		entityOBCapability.property("defaultValue", 1).id(3, 7505886232356672218L);
		entityOBCapability.property("dbId", 6).id(4, 1847883293545275486L).flags(1);
		entityOBCapability.entityDone();

		// ObjectBoxCoverageLevel
		EntityBuilder entityOBCoverageLevel = modelBuilder.entity("ObjectBoxCoverageLevel");
		// Entity 51 is both the highest entity id, repeated by lastEntityId, and the target of
		// relation 8 from ObjectBoxSubscriptionFeature.
		entityOBCoverageLevel.id(51, 2280819713857189338L).lastPropertyId(5, 4785155586620107128L);
		// value is a Double (type 8) and isPremium a primitive boolean.
		entityOBCoverageLevel.property("value", 8).id(1, 9117659043002945233L);
		entityOBCoverageLevel.property("currency", 9).id(2, 7798477232416651725L);
		entityOBCoverageLevel.property("name", 9).id(3, 5861054521921547129L);
		entityOBCoverageLevel.property("isPremium", 1).id(4, 5619508282757408515L);
		entityOBCoverageLevel.property("dbId", 6).id(5, 4785155586620107128L).flags(1);
		entityOBCoverageLevel.entityDone();

		// ObjectBoxDiagnostic
		EntityBuilder entityOBDiagnostic = modelBuilder.entity("ObjectBoxDiagnostic");
		// tileUuid has a non-unique hash index 52, so one tile may have many diagnostic rows.
		// uploadedAlready, at id 5, is the lastPropertyId.
		entityOBDiagnostic.id(39, 7830833055419063999L).lastPropertyId(5, 2833928762173896436L);
		entityOBDiagnostic.property("tileUuid", 9).id(1, 48246835643332533L).flags(2048).indexId(52, 7528506065795859222L);
		entityOBDiagnostic.property("diagnosticTimestamp", 6).id(2, 5870619812930700586L);
		entityOBDiagnostic.property("diagnosticData", 9).id(3, 3404430226389742129L);
		entityOBDiagnostic.property("uploadedAlready", 1).id(5, 2833928762173896436L);
		entityOBDiagnostic.property("id", 6).id(4, 2394145745788730021L).flags(1);
		entityOBDiagnostic.entityDone();

		// ObjectBoxGroup
		EntityBuilder entityOBGroup = modelBuilder.entity("ObjectBoxGroup");
		// Group nodes share Tile's leading columns, ids 1 to 17 in the same roles, and add
		// childIds (18). The key is dbId (19).
		entityOBGroup.id(16, 2282446655490414598L).lastPropertyId(19, 5937323171780110385L);
		// Unique hash index 15 on the group's string id.
		entityOBGroup.property("id", 9).id(1, 2632711118733769301L).flags(2080).indexId(15, 2056739742388413424L);
		entityOBGroup.property("parentIds", 9).id(2, 2953929055250762229L).flags(2);
		entityOBGroup.property("userNodeRelationIds", 9).id(3, 3987647292672115003L).flags(2);
		entityOBGroup.property("status", 9).id(4, 6797884888070123667L).flags(2);
		entityOBGroup.property("ownerUserId", 9).id(5, 7736217324445112754L);
		entityOBGroup.property("nodeType", 9).id(6, 7862888838590700894L).flags(2);
		entityOBGroup.property("lastModifiedTimestamp", 6).id(7, 8575476782399238888L);
		entityOBGroup.property("activationTimestamp", 6).id(8, 5334381675353216768L);
		entityOBGroup.property("name", 9).id(9, 8318468402747728980L);
		entityOBGroup.property("description", 9).id(10, 153552431153917628L);
		entityOBGroup.property("thumbnailImage", 9).id(11, 5284023189160123501L);
		entityOBGroup.property("imageUrl", 9).id(12, 5552721787432000344L);
		entityOBGroup.property("productCode", 9).id(13, 8352923825191612626L);
		entityOBGroup.property("archetypeCode", 9).id(14, 8305980934704693015L);
		entityOBGroup.property("visible", 1).id(16, 665801015840532585L);
		entityOBGroup.property("uiIndex", 5).id(17, 2221143756565827990L);
		entityOBGroup.property("childIds", 9).id(18, 450629921801253910L).flags(2);
		entityOBGroup.property("dbId", 6).id(19, 5937323171780110385L).flags(1);
		entityOBGroup.entityDone();

		// ObjectBoxMediaAsset
		EntityBuilder entityOBMediaAsset = modelBuilder.entity("ObjectBoxMediaAsset");
		// lastPropertyId 10 is the key. Property id 8 is not declared.
		entityOBMediaAsset.id(19, 6463143106022539942L).lastPropertyId(10, 2454916040927298654L);
		// Unique hash index 40, so one stored row per asset uuid.
		entityOBMediaAsset.property("uuid", 9).id(1, 6066421553658732689L).flags(2080).indexId(40, 4971150363430301981L);
		entityOBMediaAsset.property("contentType", 9).id(2, 1613366677382525481L);
		entityOBMediaAsset.property("url", 9).id(3, 3714991236353168754L);
		// width and height are Long (type 6), while density carries flag 2 and aspectRatio is
		// plain text.
		entityOBMediaAsset.property("width", 6).id(4, 5670782415657278044L);
		entityOBMediaAsset.property("density", 9).id(5, 1713136714206571413L).flags(2);
		entityOBMediaAsset.property("height", 6).id(6, 1862676398288444264L);
		entityOBMediaAsset.property("aspectRatio", 9).id(7, 2183673806327088710L);
		entityOBMediaAsset.property("platform", 9).id(9, 6017459008162972664L);
		entityOBMediaAsset.property("dbId", 6).id(10, 2454916040927298654L).flags(1);
		entityOBMediaAsset.entityDone();

		// ObjectBoxMediaResource
		EntityBuilder entityOBMediaResource = modelBuilder.entity("ObjectBoxMediaResource");
		// Each media resource has a unique uuid (index 45), a timestamp, a key, and a to-many list
		// of assets.
		entityOBMediaResource.id(22, 8493119040573221672L).lastPropertyId(3, 7549838917159527860L);
		entityOBMediaResource.property("uuid", 9).id(1, 5323819054847267360L).flags(2080).indexId(45, 5786998522050700179L);
		entityOBMediaResource.property("lastModifiedTimestamp", 6).id(2, 1071229913421972536L);
		entityOBMediaResource.property("dbId", 6).id(3, 7549838917159527860L).flags(1);
		// Relation 2 targets entity 19, ObjectBoxMediaAsset with uid 6463143106022539942L. The
		// many links from other entities to ObjectBoxMediaResource therefore reach assets through
		// this list.
		entityOBMediaResource.relation("assets", 2, 1125565251483397034L, 19, 6463143106022539942L);
		entityOBMediaResource.entityDone();

		// ObjectBoxMinorLine
		EntityBuilder entityOBMinorLine = modelBuilder.entity("ObjectBoxMinorLine");
		// Entity 11 is the to-many target of ObjectBoxAssembly.minorLines.
		entityOBMinorLine.id(11, 4762334237974769719L).lastPropertyId(4, 2051978072713432744L);
		// Hash index 9 without the unique bit: unlike ObjectBoxAssembly.productGroupCode, many
		// minor lines may share one productGroupCode.
		entityOBMinorLine.property("productGroupCode", 9).id(1, 3603744818785079925L).flags(2048).indexId(9, 5062067837649436429L);
		entityOBMinorLine.property("lastModifiedTimestamp", 6).id(2, 7378357951092957234L);
		entityOBMinorLine.property("quantity", 5).id(3, 1744911814642644170L);
		entityOBMinorLine.property("id", 6).id(4, 2051978072713432744L).flags(1);
		entityOBMinorLine.entityDone();

		// ObjectBoxMotionEvent
		EntityBuilder entityOBMotionEvent = modelBuilder.entity("ObjectBoxMotionEvent");
		// lastPropertyId 7 is endTimestamp. Id 4 is not declared, and dbId is 6.
		entityOBMotionEvent.id(28, 1515174566163522439L).lastPropertyId(7, 83860518815202461L);
		// motion is a boxed Int (flag 2), while cleanTransition is a primitive boolean.
		entityOBMotionEvent.property("motion", 5).id(1, 7612316471071994645L).flags(2);
		entityOBMotionEvent.property("clientId", 9).id(2, 3502423880578627489L);
		entityOBMotionEvent.property("startTimestamp", 6).id(3, 5785292718829711582L);
		entityOBMotionEvent.property("endTimestamp", 6).id(7, 83860518815202461L);
		entityOBMotionEvent.property("cleanTransition", 1).id(5, 1542230040331331446L);
		entityOBMotionEvent.property("dbId", 6).id(6, 243579484695614528L).flags(1);
		entityOBMotionEvent.entityDone();

		// ObjectBoxNotification
		EntityBuilder entityOBNotification = modelBuilder.entity("ObjectBoxNotification");
		// Notification rows link to an icon and a content record and own a button list.
		// lastPropertyId 14 is buttonLayout.
		entityOBNotification.id(45, 8663062288744849513L).lastPropertyId(14, 2254685259782536401L);
		entityOBNotification.flags(1);
		// The string id has a hash index 58 without uniqueness, so unlike Tile or User ids,
		// duplicate notification ids are accepted on put.
		entityOBNotification.property("id", 9).id(1, 3334531162990814082L).flags(2048).indexId(58, 7801129502400438548L);
		entityOBNotification.property("type", 9).id(2, 1322310228808108513L);
		entityOBNotification.property("state", 5).id(3, 13568003882509167L);
		entityOBNotification.property("read", 1).id(4, 7560396186012789010L);
		entityOBNotification.property("timestamp", 6).id(5, 6109993535203089692L);
		entityOBNotification.property("localizedHeader", 9).id(13, 8593696967907345993L);
		entityOBNotification.property("localizedTitle", 9).id(6, 5411793319916559615L);
		entityOBNotification.property("localizedDescription", 9).id(7, 3255389771820588454L);
		entityOBNotification.property("action", 9).id(8, 4267576198940599840L);
		entityOBNotification.property("actionParams", 9).id(9, 5901403670340556260L).flags(2);
		entityOBNotification.property("buttonLayout", 9).id(14, 2254685259782536401L).flags(2);
		entityOBNotification.property("dbId", 6).id(10, 3361835328568128295L).flags(1);
		// Two to-one links with index ids 59 and 60 point at ObjectBoxNotificationIcon and
		// ObjectBoxNotificationContent, both declared below by name.
		entityOBNotification.property("iconToOneId", "ObjectBoxNotificationIcon", "iconToOne", 11).id(11, 5379547071558093646L).flags(1544).indexId(59, 1642711126896286584L);
		entityOBNotification.property("contentToOneId", "ObjectBoxNotificationContent", "contentToOne", 11).id(12, 3523978658192457756L).flags(1544).indexId(60, 7764655860201257065L);
		// Relation 6 targets entity 47, ObjectBoxNotificationButton, whose own id pair appears in
		// the next block.
		entityOBNotification.relation("buttons", 6, 7877151717438514344L, 47, 6699122128211368858L);
		entityOBNotification.entityDone();

		// ObjectBoxNotificationButton
		EntityBuilder entityOBNotificationButton = modelBuilder.entity("ObjectBoxNotificationButton");
		// Button rows hold text, an action and its parameters, a style, an Int index and a to-one
		// post action. Ids 3, 4 and 10 are not declared.
		entityOBNotificationButton.id(47, 6699122128211368858L).lastPropertyId(11, 4107007603019052440L);
		entityOBNotificationButton.flags(1);
		entityOBNotificationButton.property("title", 9).id(1, 1524278480167883372L);
		entityOBNotificationButton.property("localizedTitle", 9).id(2, 2089756748875059186L);
		entityOBNotificationButton.property("action", 9).id(5, 5656338883831094807L);
		entityOBNotificationButton.property("actionParams", 9).id(6, 4189982550712932657L).flags(2);
		entityOBNotificationButton.property("buttonStyle", 9).id(9, 636400089901761460L).flags(2);
		// index is a primitive Int with id 11, the value repeated by lastPropertyId.
		entityOBNotificationButton.property("index", 5).id(11, 4107007603019052440L);
		entityOBNotificationButton.property("dbId", 6).id(7, 9221751697339763376L).flags(1);
		// Zero-skipping index 62 on the link to ObjectBoxNotificationPostAction.
		entityOBNotificationButton.property("postActionToOneId", "ObjectBoxNotificationPostAction", "postActionToOne", 11).id(8, 5105060399142922733L).flags(1544).indexId(62, 748195399906396899L);
		entityOBNotificationButton.entityDone();

		// ObjectBoxNotificationContent
		EntityBuilder entityOBNotificationContent = modelBuilder.entity("ObjectBoxNotificationContent");
		// localizedBadge has the highest id, 8, though it is listed third.
		entityOBNotificationContent.id(44, 8201676034872167039L).lastPropertyId(8, 3497691328478927221L);
		entityOBNotificationContent.flags(1);
		entityOBNotificationContent.property("localizedTitle", 9).id(1, 4102254384059587342L);
		entityOBNotificationContent.property("localizedDescription", 9).id(2, 477432935343417367L);
		entityOBNotificationContent.property("localizedBadge", 9).id(8, 3497691328478927221L);
		entityOBNotificationContent.property("category", 9).id(3, 8554166066664436429L);
		entityOBNotificationContent.property("action", 9).id(4, 1552258485261318076L);
		entityOBNotificationContent.property("actionParams", 9).id(5, 1968914696301322925L).flags(2);
		entityOBNotificationContent.property("dbId", 6).id(6, 8602058047250445142L).flags(1);
		// Index 57 links the content to an optional ObjectBoxNotificationContentData row.
		entityOBNotificationContent.property("dataToOneId", "ObjectBoxNotificationContentData", "dataToOne", 11).id(7, 3641878928744065553L).flags(1544).indexId(57, 7964969200631309706L);
		entityOBNotificationContent.entityDone();

		// ObjectBoxNotificationContentData
		EntityBuilder entityOBNotificationContentData = modelBuilder.entity("ObjectBoxNotificationContentData");
		// Only ids 4 to 8 are declared here. The Double coordinates, Float accuracy and media link
		// are the entity's data.
		entityOBNotificationContentData.id(42, 2230388354250201045L).lastPropertyId(8, 370758418116168735L);
		entityOBNotificationContentData.flags(1);
		entityOBNotificationContentData.property("latitude", 8).id(6, 7191463921207813164L);
		entityOBNotificationContentData.property("longitude", 8).id(7, 8999483873446269884L);
		entityOBNotificationContentData.property("accuracy", 7).id(8, 370758418116168735L);
		entityOBNotificationContentData.property("dbId", 6).id(4, 1219865981205479266L).flags(1);
		// Index 56 links the content data to an ObjectBoxMediaResource.
		entityOBNotificationContentData.property("mediaToOneId", "ObjectBoxMediaResource", "mediaToOne", 11).id(5, 6816558030359202001L).flags(1544).indexId(56, 6542449146799760362L);
		entityOBNotificationContentData.entityDone();

		// ObjectBoxNotificationIcon
		EntityBuilder entityOBNotificationIcon = modelBuilder.entity("ObjectBoxNotificationIcon");
		// The icon holds an archetype code and a to-one image link, index 61.
		entityOBNotificationIcon.id(46, 2943458156050053566L).lastPropertyId(3, 6342740350560733315L);
		entityOBNotificationIcon.flags(1);
		entityOBNotificationIcon.property("archetypeCode", 9).id(1, 6777509062693109827L);
		entityOBNotificationIcon.property("dbId", 6).id(2, 9097002951486054078L).flags(1);
		entityOBNotificationIcon.property("imageToOneId", "ObjectBoxMediaResource", "imageToOne", 11).id(3, 6342740350560733315L).flags(1544).indexId(61, 1912605694840588781L);
		entityOBNotificationIcon.entityDone();

		// ObjectBoxNotificationPostAction
		EntityBuilder entityOBNotificationPostAction = modelBuilder.entity("ObjectBoxNotificationPostAction");
		// No entity flags and no indexes. actionParams carries flag 2 like the other actionParams
		// columns.
		entityOBNotificationPostAction.id(43, 8448708262547970907L).lastPropertyId(4, 5056360718940406149L);
		entityOBNotificationPostAction.property("localizedText", 9).id(1, 4088431912535725876L);
		entityOBNotificationPostAction.property("action", 9).id(2, 2772982086993218850L);
		entityOBNotificationPostAction.property("actionParams", 9).id(3, 6796135932762333328L).flags(2);
		entityOBNotificationPostAction.property("dbId", 6).id(4, 5056360718940406149L).flags(1);
		entityOBNotificationPostAction.entityDone();

		// ObjectBoxNotificationTemplate
		EntityBuilder entityOBNotificationTemplate = modelBuilder.entity("ObjectBoxNotificationTemplate");
		entityOBNotificationTemplate.id(41, 8590904401827588107L).lastPropertyId(3, 153608641180425261L);
		// Unique hash index 55, so each templateName maps to one stored jsonString.
		entityOBNotificationTemplate.property("templateName", 9).id(1, 8902119180120840884L).flags(2080).indexId(55, 7586932886240110828L);
		entityOBNotificationTemplate.property("jsonString", 9).id(2, 2877168713632431170L);
		entityOBNotificationTemplate.property("dbId", 6).id(3, 153608641180425261L).flags(1);
		entityOBNotificationTemplate.entityDone();

		// Declared at this point to keep alphabetical order. ObjectBoxProduct and
		// ObjectBoxProductGroup, added below, link to this entity by name.
		addPortfolioResourcesEntity(modelBuilder);

		// ObjectBoxPrivateIdHashMapping
		EntityBuilder entityOBPrivateIdHashMapping = modelBuilder.entity("ObjectBoxPrivateIdHashMapping");
		entityOBPrivateIdHashMapping.id(9, 7220499720884808673L).lastPropertyId(5, 8010087243864748765L);
		entityOBPrivateIdHashMapping.property("tileUuid", 9).id(1, 1818519821198052111L);
		// The index (7, non-unique hash) is on hashedTileUuid, not on tileUuid, so queries by the
		// hashed value are indexed while queries by the plain uuid scan.
		entityOBPrivateIdHashMapping.property("hashedTileUuid", 9).id(2, 3443026716940576718L).flags(2048).indexId(7, 2160969197455267891L);
		// counter is a primitive Short (type 3), and the key is the Long column named id.
		entityOBPrivateIdHashMapping.property("counter", 3).id(3, 3688762938263995721L);
		entityOBPrivateIdHashMapping.property("id", 6).id(4, 1791551167518551688L).flags(1);
		entityOBPrivateIdHashMapping.entityDone();

		addProductEntity(modelBuilder);

		addProductGroupEntity(modelBuilder);

		addSongEntity(modelBuilder);

		// ObjectBoxSubscriptionFeature
		EntityBuilder entityOBSubscriptionFeature = modelBuilder.entity("ObjectBoxSubscriptionFeature");
		// tier is a String with flag 2. The entity owns a list of coverage levels.
		entityOBSubscriptionFeature.id(50, 4741924895498741790L).lastPropertyId(2, 5041977344754489376L);
		entityOBSubscriptionFeature.property("tier", 9).id(1, 3198883887900051128L).flags(2);
		entityOBSubscriptionFeature.property("dbId", 6).id(2, 5041977344754489376L).flags(1);
		// Relation 8, the model's last relation id, targets entity 51 with
		// ObjectBoxCoverageLevel's uid.
		entityOBSubscriptionFeature.relation("coverageLevels", 8, 1814573972751875550L, 51, 2280819713857189338L);
		entityOBSubscriptionFeature.entityDone();

		// The remaining helpers follow in alphabetical order. Tile links to ObjectBoxTileFirmware
		// by name, and that helper runs two calls later.
		addTileEntity(modelBuilder);

		addTileDeviceEntity(modelBuilder);

		addTileFirmwareEntity(modelBuilder);

		addTileLocationEntity(modelBuilder);

		addTilePurchaseEntity(modelBuilder);

		addTrustedPlaceEntity(modelBuilder);

		addUserEntity(modelBuilder);

		addUserNodeRelationEntity(modelBuilder);

		// Serialises every entity declared since the ModelBuilder was created into the byte array
		// BoxStoreBuilder takes. Entities added after this call are not included.
		return modelBuilder.build();
	}
}
