/*
 * Models a product catalog response made of brands, product groups, products, archetype groups,
 * archetypes and songs. Each part is a plain class with public fields that Gson can fill, and one
 * field is renamed with @SerializedName. Catalog entries point to each other by code or id rather
 * than by object reference: a Brand lists product group codes, a ProductGroup lists product codes
 * and archetype group ids, and an ArchetypeGroup lists archetype codes.
 * getBaseProductResourceEntry builds a small linked sample catalog, using getPortfolioResources to
 * fill the portfolio slots from two media resources.
 */
package com.garnoto.tile.responses;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class ProductResourceEntry {
    public ArchetypeGroup[] archetype_groups;
    public Archetype[] archetypes;
    public Brand[] brands;
    public long last_modified_timestamp;
    public ProductGroup[] product_groups;
    public Product[] products;
    public Song[] songs;

    /**
     * Arrays.toString calls each element's own toString, so one brand prints as brands=[code=TILE
     * display_name=Tile description=tile brand]; Song, Archetype and ArchetypeGroup have no
     * toString override and print as default object strings.
     */
    @Override
    public String toString() {
        // Array fields may be null. Arrays.toString prints a null array as "null".
        return String.format("brands=%s product_groups=%s products=%s archetype_groups=%s last_modified_timestamp=%s archetypes=%s songs=%s", new Object[]{Arrays.toString(this.brands), Arrays.toString(this.product_groups), Arrays.toString(this.products), Arrays.toString(this.archetype_groups), Long.valueOf(this.last_modified_timestamp), Arrays.toString(this.archetypes), Arrays.toString(this.songs)});
    }

    /**
     * Builds a sample with one object of each kind, whose codes line up. Brand TILE lists product
     * group ORIGINAL. ORIGINAL lists product GEN1 and archetype group 100. Group 100 lists
     * archetype KEYS. songs is never set, so toString prints songs=null.
     */
    public static ProductResourceEntry getBaseProductResourceEntry() {
        ProductResourceEntry productResourceEntry = new ProductResourceEntry();
        MediaAsset mediaAsset = new MediaAsset();
        mediaAsset.uuid = "uuid";
        mediaAsset.content_type = "type";
        mediaAsset.url = "www.mock.com";
        mediaAsset.width = 100;
        mediaAsset.height = 100;
        // The full name is needed because Density belongs to the tables MediaAsset class, not to
        // the nested MediaAsset declared below.
        mediaAsset.density = com.garnoto.tile.tables.MediaAsset.Density.HDPI;
        mediaAsset.glyph = "";
        mediaAsset.size = 0.0;
        mediaAsset.aspect_ratio = "2:3";
        MediaAsset videoAsset = new MediaAsset();
        videoAsset.uuid = "video_asset";
        videoAsset.content_type = "video/video";
        videoAsset.url = "http://www.google.com";
        videoAsset.width = 100;
        videoAsset.height = 100;
        videoAsset.density = com.garnoto.tile.tables.MediaAsset.Density.HDPI;
        videoAsset.glyph = "";
        videoAsset.size = 0.0;
        videoAsset.aspect_ratio = "5:16";
        // mediaResource is shared by reference between the brand icon, the archetype icon and most
        // portfolio slots, so a change made through one of them shows in all of them.
        MediaResource mediaResource = new MediaResource();
        mediaResource.assets = new MediaAsset[]{mediaAsset};
        mediaResource.last_modified_timestamp = 0;
        mediaResource.uuid = "uuid";
        MediaResource videoResource = new MediaResource();
        videoResource.assets = new MediaAsset[]{videoAsset};
        videoResource.last_modified_timestamp = 0;
        videoResource.uuid = "video";
        Brand b = new Brand();
        b.code = "TILE";
        // Of the three entries, only ORIGINAL matches a ProductGroup in this sample; the second
        // matches none and the third is null, so code that resolves brand codes meets both cases.
        b.product_groups = new String[]{"ORIGINAL", "BOGUS_PRODUCT_GROUP", null};
        b.description = "tile brand";
        b.display_name = "Tile";
        b.icon = mediaResource;
        b.index = 0;
        b.last_modified_timestamp = 0;
        ProductGroup p = new ProductGroup();
        p.code = "ORIGINAL";
        p.products = new String[]{"GEN1"};
        p.display_name = "pg";
        // 100 equals ag.id below, which links this group, and the product further down, to the
        // KEYS archetype group.
        p.archetype_groups = new long[]{100};
        p.description = "Keys";
        p.tile_manufactured = true;
        p.last_modified_timestamp = 0;
        p.index = 0;
        p.activation_instructions = new String[]{"line 1", "line 2", "line 3"};
        Product pr = new Product();
        pr.code = "GEN1";
        pr.display_name = "name";
        pr.archetype_groups = new long[]{100};
        pr.description = "the OG";
        pr.last_modified_timestamp = 0;
        Archetype archetype = new Archetype();
        archetype.code = "KEYS";
        archetype.display_name = "archy";
        archetype.description = "arch";
        archetype.icon = mediaResource;
        archetype.tags = new String[]{"keys"};
        ArchetypeGroup ag = new ArchetypeGroup();
        ag.id = 100;
        ag.archetypes = new String[]{"KEYS"};
        ag.display_name = "groupies";
        productResourceEntry.brands = new Brand[]{b};
        productResourceEntry.product_groups = new ProductGroup[]{p};
        productResourceEntry.products = new Product[]{pr};
        productResourceEntry.archetype_groups = new ArchetypeGroup[]{ag};
        productResourceEntry.archetypes = new Archetype[]{archetype};
        productResourceEntry.last_modified_timestamp = 0;
        // One PortfolioResources instance is attached to both the product group and the product,
        // so both share the same object.
        PortfolioResources portfolioResources = getPortfolioResources(mediaResource, videoResource);
        // These indexes read the arrays assigned just above. Moving this step before those
        // assignments would throw NullPointerException.
        productResourceEntry.product_groups[0].portfolio_resources = portfolioResources;
        productResourceEntry.products[0].portfolio_resources = portfolioResources;
        return productResourceEntry;
    }

    /**
     * Gives every MediaResource slot mediaResource, except activation_video, which gets
     * videoResource. Each text field is set to its own field name, and
     * user_authorization_instructions becomes a one-element array holding that name. It uses the
     * private no-argument constructor, which this outer class can reach.
     */
    public static PortfolioResources getPortfolioResources(MediaResource mediaResource, MediaResource videoResource) {
        PortfolioResources pr = new PortfolioResources();
        pr.ringtone_shadow_image = mediaResource;
        pr.ringtone_save_success_image = mediaResource;
        pr.photo = mediaResource;
        pr.icon = mediaResource;
        pr.activation_image = mediaResource;
        pr.listed_icon = mediaResource;
        pr.activation_video = videoResource;
        pr.activation_photo = mediaResource;
        pr.background_detail_image = mediaResource;
        pr.user_authorization_image = mediaResource;
        pr.user_authorization_title = "user_authorization_title";
        pr.user_authorization_instructions = new String[]{"user_authorization_instructions"};
        pr.post_activation_pre_find_instruction = "post_activation_pre_find_instruction";
        pr.post_activation_post_find_instruction = "post_activation_post_find_instruction";
        pr.troubleshoot_tip1_image = mediaResource;
        pr.troubleshoot_tip1_instruction = "troubleshoot_tip1_instruction";
        pr.troubleshoot_tip2_image = mediaResource;
        pr.troubleshoot_tip2_instruction = "troubleshoot_tip2_instruction";
        pr.troubleshoot_link_android = "troubleshoot_link_android";
        return pr;
    }

    /**
     * Five capability flags that are final and set only through the constructor, so an instance
     * cannot be changed after it is built.
     */
    public static class ProductCapabilities {
        public final boolean can_program_songs;
        public final boolean can_double_tap;
        public final boolean disassociate_ux_enabled;
        public final boolean replace_ux_enabled;
        public final boolean show_med_volume;

        public ProductCapabilities(boolean can_program_songs, boolean can_double_tap, boolean disassociate_ux_enabled, boolean replace_ux_enabled, boolean show_med_volume) {
            this.can_program_songs = can_program_songs;
            this.can_double_tap = can_double_tap;
            this.disassociate_ux_enabled = disassociate_ux_enabled;
            this.replace_ux_enabled = replace_ux_enabled;
            this.show_med_volume = show_med_volume;
        }

        @Override
        public String toString() {
            // The label printed for disassociate_ux_enabled reads disassociation_ux_enabled, so
            // text searches of this output need that spelling.
            return "can_program_songs=" + this.can_program_songs + " can_double_tap=" + this.can_double_tap + " disassociation_ux_enabled=" + this.disassociate_ux_enabled + " replace_ux_enabled=" + this.replace_ux_enabled + " show_med_volume=" + this.show_med_volume;
        }
    }

    /**
     * Groups the media and text a product or product group uses for activation, ringtone,
     * authorization and troubleshooting screens, each in its own public field.
     */
    public static class PortfolioResources {
        public MediaResource ringtone_shadow_image;
        public MediaResource ringtone_save_success_image;
        public MediaResource photo;
        public MediaResource icon;
        public MediaResource activation_image;
        public MediaResource listed_icon;
        public MediaResource activation_video;
        public MediaResource activation_photo;
        public MediaResource background_detail_image;
        public MediaResource user_authorization_image;
        public String user_authorization_title;
        /**
         * Gson reads and writes this field under the singular key user_authorization_instruction,
         * while the Java field name is plural.
         */
        @SerializedName("user_authorization_instruction")
        public String[] user_authorization_instructions;
        public String post_activation_pre_find_instruction;
        public String post_activation_post_find_instruction;
        public MediaResource troubleshoot_tip1_image;
        public String troubleshoot_tip1_instruction;
        public MediaResource troubleshoot_tip2_image;
        public String troubleshoot_tip2_instruction;
        public String troubleshoot_link_android;

        /**
         * A no-argument constructor lets getPortfolioResources create an empty instance and fill
         * it field by field; Gson can also use such a constructor when it is private.
         */
        private PortfolioResources() {
        }

        public PortfolioResources(MediaResource ringtone_shadow_image, MediaResource ringtone_save_success_image, MediaResource photo, MediaResource icon, MediaResource activation_image, MediaResource listed_icon, MediaResource activation_video, MediaResource activation_photo, MediaResource background_detail_image, MediaResource user_authorization_image, String user_authorization_title, String[] user_authorization_instructions, String post_activation_pre_find_instruction, String post_activation_post_find_instruction, MediaResource troubleshoot_tip1_image, String troubleshoot_tip1_instruction, MediaResource troubleshoot_tip2_image, String troubleshoot_tip2_instruction, String troubleshoot_link_android) {
            this.ringtone_shadow_image = ringtone_shadow_image;
            this.ringtone_save_success_image = ringtone_save_success_image;
            this.photo = photo;
            this.icon = icon;
            this.activation_image = activation_image;
            this.listed_icon = listed_icon;
            this.activation_video = activation_video;
            this.activation_photo = activation_photo;
            this.background_detail_image = background_detail_image;
            this.user_authorization_image = user_authorization_image;
            this.user_authorization_title = user_authorization_title;
            this.user_authorization_instructions = user_authorization_instructions;
            this.post_activation_pre_find_instruction = post_activation_pre_find_instruction;
            this.post_activation_post_find_instruction = post_activation_post_find_instruction;
            this.troubleshoot_tip1_image = troubleshoot_tip1_image;
            this.troubleshoot_tip1_instruction = troubleshoot_tip1_instruction;
            this.troubleshoot_tip2_image = troubleshoot_tip2_image;
            this.troubleshoot_tip2_instruction = troubleshoot_tip2_instruction;
            this.troubleshoot_link_android = troubleshoot_link_android;
        }

        @Override
        public String toString() {
            // Prints only the nine media slots from ringtone_shadow_image to
            // background_detail_image. user_authorization_image and all text fields are left out,
            // and MediaResource has no toString, so each slot prints as a default object string or
            // "null".
            return String.format("ringtone_shadow_image=%s ringtone_save_success_image=%s photo=%s icon=%s activation_image=%s listed_icon=%s activation_video=%s activation_photo=%s background_detail_image=%s", this.ringtone_shadow_image, this.ringtone_save_success_image, this.photo, this.icon, this.activation_image, this.listed_icon, this.activation_video, this.activation_photo, this.background_detail_image);
        }
    }

    /**
     * Unlike the icon and portfolio slots, audio_asset and fw_asset are single MediaAsset objects,
     * not MediaResource wrappers.
     */
    public static class Song {
        public MediaAsset audio_asset;
        public MediaAsset fw_asset;
        public int id;
        public String name;
    }

    public static class ArchetypeGroup {
        public String[] archetypes;
        public String display_name;
        public long id;
    }

    public static class Archetype {
        public String code;
        public String description;
        public String display_name;
        public MediaResource icon;
        public String[] tags;
    }

    /**
     * Wraps an array of assets under one uuid and timestamp; each MediaResource in the sample
     * holds exactly one asset.
     */
    public static class MediaResource {
        public MediaAsset[] assets;
        public long last_modified_timestamp;
        public String uuid;
    }

    /**
     * The response-side asset record. It is separate from com.garnoto.tile.tables.MediaAsset and
     * only borrows that class's Density enum. platform is not set by the sample builder, so it
     * stays null there.
     */
    public static class MediaAsset {
        public String aspect_ratio;
        public String content_type;
        public com.garnoto.tile.tables.MediaAsset.Density density;
        public String glyph;
        public long height;
        public String platform;
        public double size;
        public String url;
        public String uuid;
        public long width;
    }

    public static class Product {
        public String[] activation_instructions;
        /**
         * Holds ArchetypeGroup ids as long values; in the sample, 100 matches ag.id.
         */
        public long[] archetype_groups;
        public ProductCapabilities capabilities;
        public String code;
        public String description;
        public String display_name;
        public long last_modified_timestamp;
        public PortfolioResources portfolio_resources;
        /**
         * Boxed Integer elements, so an entry may be null, unlike the primitive long arrays used
         * for archetype group ids.
         */
        public Integer[] songs;

        @Override
        public String toString() {
            // Embeds portfolio_resources through its toString; a null portfolio prints as "null"
            // through String.format.
            return String.format("code=%s display_name=%s description=%s portfolio_resources=%s", this.code, this.display_name, this.description, this.portfolio_resources);
        }
    }

    public static class ProductGroup {
        public String[] activation_instructions;
        public long[] archetype_groups;
        public String code;
        public String description;
        public String display_name;
        public long index;
        public long last_modified_timestamp;
        public PortfolioResources portfolio_resources;
        /**
         * Holds Product codes, for example "GEN1" in the sample, not Product objects.
         */
        public String[] products;
        public boolean tile_manufactured;

        @Override
        public String toString() {
            // Prints only code, display_name and description; the lists and portfolio are left
            // out.
            return String.format("code=%s display_name=%s description=%s", this.code, this.display_name, this.description);
        }
    }

    public static class Brand {
        public String code;
        public String description;
        public String display_name;
        public MediaResource icon;
        public long index;
        public long last_modified_timestamp;
        /**
         * Holds ProductGroup codes; an entry may match no group or be null, as in the sample.
         */
        public String[] product_groups;
        public long tier;

        @Override
        public String toString() {
            return String.format("code=%s display_name=%s description=%s", this.code, this.display_name, this.description);
        }
    }
}
