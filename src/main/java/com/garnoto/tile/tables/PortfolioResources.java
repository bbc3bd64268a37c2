/*
 * Persists the set of display resources for one code in portfolio_resources_table. Most fields are
 * optional foreign references to MediaResource rows: images, icons, a video and troubleshooting
 * pictures. The rest are text: an authorization title and an instruction list, two activation
 * instructions, two troubleshooting tips and an Android link. Only the code is required. A loaded
 * reference holds only its uuid until it is refreshed. Equality, hashing and the unique identifier
 * all rely on the code.
 */
package com.garnoto.tile.tables;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.garnoto.tile.database.UniqueIdField;

import java.util.Arrays;

@DatabaseTable(tableName = "portfolio_resources_table")
public class PortfolioResources implements UniqueIdField<String> {

    /**
     * Required key in the column named "id". equals and hashCode call methods on it, so it must be
     * set before either is used.
     */
    @DatabaseField(canBeNull = false, columnName = ID, id = true)
    public String code;

    /**
     * None of these foreign fields sets foreignAutoRefresh. So after a load, each MediaResource is
     * made by its no-argument constructor with only its uuid set: last_modified_timestamp stays 0
     * and cachedAssets stays empty until the resource is refreshed through its own DAO.
     */
    @DatabaseField(foreign = true)
    public MediaResource ringtone_shadow_image;

    @DatabaseField(foreign = true)
    public MediaResource ringtone_save_success_image;

    @DatabaseField(foreign = true)
    public MediaResource photo;

    @DatabaseField(foreign = true)
    public MediaResource icon;

    @DatabaseField(foreign = true)
    public MediaResource activation_image;

    @DatabaseField(foreign = true)
    public MediaResource listed_icon;

    /**
     * Typed the same as the image fields; nothing in this class tells a video resource apart from
     * an image one.
     */
    @DatabaseField(foreign = true)
    public MediaResource activation_video;

    @DatabaseField(foreign = true)
    public MediaResource activation_photo;

    @DatabaseField(foreign = true)
    public MediaResource background_detail_image;

    @DatabaseField(foreign = true)
    public MediaResource user_authorization_image;

    @DatabaseField
    public String user_authorization_title;

    /**
     * The whole array is kept in one serialized column; toString prints it with Arrays.toString,
     * for example [step one, step two], or null.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    public String[] user_authorization_instructions;

    @DatabaseField
    public String post_activation_pre_find_instruction;

    @DatabaseField
    public String post_activation_post_find_instruction;

    /**
     * Tip 1 and tip 2 each pair an optional image with instruction text in separate columns, so
     * either part may be present without the other.
     */
    @DatabaseField(foreign = true)
    public MediaResource troubleshoot_tip1_image;

    @DatabaseField
    public String troubleshoot_tip1_instruction;

    @DatabaseField(foreign = true)
    public MediaResource troubleshoot_tip2_image;

    @DatabaseField
    public String troubleshoot_tip2_instruction;

    @DatabaseField
    public String troubleshoot_link_android;

    public static final String ID = "id";
    public static final String ASSETS_PORTFOLIO_RESOURCES_COLUMN_NAME = "assets_portfolio_resources_column_name";

    public PortfolioResources() {
        // ormlite
    }

    /**
     * Takes every field in declaration order and assigns each one unchanged. Any reference or text
     * may be null except code, which the table requires and which equals and hashCode read.
     */
    public PortfolioResources(String code,
                              MediaResource ringtone_shadow_image,
                              MediaResource ringtone_save_success_image,
                              MediaResource photo,
                              MediaResource icon,
                              MediaResource activation_image,
                              MediaResource listed_icon,
                              MediaResource activation_video,
                              MediaResource activation_photo,
                              MediaResource background_detail_image,
                              MediaResource user_authorization_image,
                              String user_authorization_title,
                              String[] user_authorization_instructions,
                              String post_activation_pre_find_instruction,
                              String post_activation_post_find_instruction,
                              MediaResource troubleshoot_tip1_image,
                              String troubleshoot_tip1_instruction,
                              MediaResource troubleshoot_tip2_image,
                              String troubleshoot_tip2_instruction,
                              String troubleshoot_link_android) {
        this.code = code;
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
        // Each MediaResource prints through its own toString (uuid, cached assets, timestamp), or
        // as null when the reference is absent. For loaded rows that shows only the uuid with an
        // empty asset list and a timestamp of 0.
        return String.format("code=%s ringtone_shadow_image=%s ringtone_save_success_image=%s photo=%s icon=%s activation_image=%s " +
                        "listed_icon=%s activation_video=%s activation_photo=%s background_detail_image=%s user_authorization_image=%s " +
                        "user_authorization_title=%s user_authorization_instructions=%s post_activation_pre_find_instruction=%s " +
                        "post_activation_post_find_instruction=%s, troubleshoot_tip1_image=%s troubleshoot_tip1_instruction=%s " +
                        "troubleshoot_tip2_image=%s troubleshoot_tip2_instruction=%s troubleshoot_link_android=%s",
                code,
                ringtone_shadow_image,
                ringtone_save_success_image,
                photo,
                icon,
                activation_image,
                listed_icon,
                activation_video,
                activation_photo,
                background_detail_image,
                user_authorization_image,
                user_authorization_title,
                Arrays.toString(user_authorization_instructions),
                post_activation_pre_find_instruction,
                post_activation_post_find_instruction,
                troubleshoot_tip1_image,
                troubleshoot_tip1_instruction,
                troubleshoot_tip2_image,
                troubleshoot_tip2_instruction,
                troubleshoot_link_android);
    }

    @Override
    public boolean equals(Object obj) {
        // Matches on code alone, so two objects loaded at different times with different resource
        // references still count as equal.
        return obj != null && obj instanceof PortfolioResources && code.equals(((PortfolioResources)obj).code);
    }

    @Override
    public int hashCode() {
        // Consistent with equals because both read only code.
        return code.hashCode();
    }

    @Override
    public String getUniqueIdentifier() {
        return code;
    }
}
