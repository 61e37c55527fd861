/*
 * Maps each named picture or firmware asset to a fixed string, read back through getImgName. Code
 * refers to the constant identifier, while the string is the value handed on. valueOf and name()
 * work on the identifier, so finding a constant from its string means scanning values(). Entries
 * are grouped by the model token in their names, and nothing checks that the strings are unique.
 */
package com.alretra.drone.utils;

public enum AssetsPicName {


    /**
     * Entries ending in _pad are separate constants with their own strings, and nothing links them
     * to the entry without the suffix, so each must be kept up to date on its own.
     */
    h817c("41e1e9a85275c0faf8b1872f72375f45"),

    h817c_pad("e697d7fb16c068286dbb6afc2953d223"),

    image_817c_01("e800465f7064428693fd8366fcb372df"),

    image_817c_02("7b1ed868a56da8aebd5d6c1d69967906"),

    image_817c_03("468935b44dd1b354b7c5a2063fbb1656"),

    image_817c_04("f0b4bc536dabdd7d26801fcb49ce33e4"),

    image_817c_05("f465cf1222056f5037d35f899ac12c3b"),

    image_817c_06("c21610ba34436ed86c0e2348cf38feab"),

    instruction_h817c("8a4b7cbdc68bcc946611f0f6d559a691"),

    product_817a_min("050db2296cca13d376a79d4303583495"),

    product_817c_min("4b303fc3bc8a7aec40d7d1c04ff9ff50"),

    select_air_817c("50d22dc3bf95a38a634c80cb233f6626"),

    select_air_817c_pad("4d6821a706704eb36969b38571503df6"),

    /**
     * The 817d entries reuse the 817c naming scheme with only the model token swapped, so the same
     * name pattern can be built for either model.
     */
    h817d("ec6e328f8580faf72fc350977e6a996c"),

    h817d_pad("c08bb264c683b1b76b5244e104c24ca7"),

    instruction_h817d("4ee1b3a41f89672bce624bf300d78872"),

    product_817d_min("359b564f4c8e8a425c987dfadd812c83"),

    select_air_817d("6d97ffd5a9256f06a2a380489bb7e983"),

    select_air_817d_pad("18657f8a7fc8564fec834c5e21929eb1"),

    /**
     * Firmware entries live in the same enum as pictures, and getImgName returns their string the
     * same way, so the type alone does not tell an image from a firmware asset.
     */
    firmware817c("3888873a6f4004baaf36b57c47a47472"),

    firmware817d("fc018ad922a8624bb53c05148030026b"),



    /**
     * The _c_ set is a second run of six numbered 817c images, distinct from image_817c_01 to
     * image_817c_06 above.
     */
    image_817c_c_01("a84eb02024baf98ff71e381c23ccacfb"),

    image_817c_c_02("240c24d7f7889473670d62b4754003e2"),

    image_817c_c_03("35788e55b058359d99b6f78e511d6f12"),

    image_817c_c_04("b817f8893ed2d07d0765ae495146a6fe"),

    image_817c_c_05("ec8a663780a2100c3e406c356b704fd0"),

    image_817c_c_06("32ecf7b0199ecf34557b8387caf50313"),

    /**
     * The rock-suffixed firmware entries are constants separate from firmware817c and
     * firmware817d, and the caller chooses between them.
     */
    firmware817cdrock("c81b924ae9d3a30e4334bd44168f982a"),

    firmware817drock("f389ba846980d993c7c5745945d64252"),

    instruction_zino_connect_two("624faa2cec78623577980742e5b6a5ad"),

    instruction_zino_connect_two_817d("56f14a07a9e260df6188e03561066acd"),

    connect_817c9_battery("468cc66ace4f3191baf5ccd929eb7250"),

    connect_817c9_control("3dab98728055df3b856e1a1b4faa6e2d"),

    image_h817c9_01("1ca7936e6be4ca76440bf297a33dc60f"),

    image_h817c9_02("89b2677b684176f6b855d13a2f5db25d"),

    image_h817c9_03("9ede98996242652d51a596205b44a846"),

    image_h817c9_04("af18e0c538246d9c966ef99a53764be6"),

    image_h817c9_05("2d6bd1060de656621031e6ea34b6dd36"),

    image_h817c9_06("375f0342b9dbef4bc76b3d55844f992b"),

    img_h817c9_record("427184647aed9d3b6e6b63a1ee903239"),

    img_main_air_h817c9("888053fc4066fd41ea32fdbc541a447c"),

    img_main_air_h817c9_pad("6835fe7ed4a8198d2d4d14abe5913634"),

    img_select_air_h817c9("080dde3d15efd03e6e3dd4c903671727"),

    img_select_air_h817c9_pad("bb855d73fa3fe65fe8dc02f7ed8f86bc"),

    update_h817c9("ef7f4ed1e7981060463026673171e58d"),

    update_h817c9_control("d7104085a7cd1c5901a715b298586b7b"),

    /**
     * The 717ck and 717d groups share one layout: six numbered images, control connection, main
     * and pad, record, update, battery installation, select and control update.
     */
    image_h717ck_01("ae5a129cc4078d8c1db54d7195e7c83d"),

    image_h717ck_02("0a73303761feaf957a0a91d7fd7b4fe4"),

    image_h717ck_03("e4de7bbd85a2c2384898b23af4922256"),

    image_h717ck_04("f6cdc290afeeb18512ad9fe2d72d261b"),

    image_h717ck_05("d8d0630b95571556551a697cb47d6962"),

    image_h717ck_06("49658fe2a8b523875892282bdefcabce"),

    connect_717ck_control("bcc37e63db89c800777e91d76e4913b5"),

    ic_717ck_main("67c3de17a45a9b0ace631b98388bb562"),

    ic_717ck_main_pad("c2fe8b26d30395d1a5fd8e1e9eb2465a"),

    ic_717ck_record("7a4fd9191694dd80fe2cafb805def0f5"),

    ic_717ck_update("b5abbe1d423d6d31951449424cf9df2f"),

    image_717ck_battery_installation("dc255e9bf1ef4e6cdeb97f5fddc50c74"),

    select_air_717ck("35c34b81d6cd0324fbf2630edc89924f"),

    select_air_717ck_pad("4b28ceb9a4ee27b0fd00cfb91d28ca3c"),

    update_717ck_control("2bef74c310ebee3269f43bf790c11b3c"),

    connect_717d_control("3f700fe2dadef1b4de66ed654673de20"),

    ic_717d_main("761ff370fc23f5fdb37600c8017490ce"),

    ic_717d_main_pad("aa04d6f2a469fb42a6e44b47915b533e"),

    ic_717d_record("43f7e115f4c02079bbde91c18f78e056"),

    ic_717d_update("03104ffee52790fafba47abe7ed9826d"),

    image_717d_battery_installation("4f812a17a72ea23fe44c1287ca8d2971"),

    image_h717d_01("18843d66f409d45030551e0c54c1e5af"),

    image_h717d_02("bc45d7a8fb51d1938597f217a38c8b0e"),

    image_h717d_03("e40ca2463e84945870bb28c64279b803"),

    image_h717d_04("5d5491e4a317d40156093edba7a5ddf7"),

    image_h717d_05("369bddc7d5cdb9ea63fbb12bd0d593e8"),

    image_h717d_06("93e75fa4369c3f8e2d43575eeaf78ea3"),

    select_air_717d("77000f9aef58ca9fb35578aad1faf0ad"),

    select_air_717d_pad("8516c3d897cf81240b5ef2782dc76e5a"),

    update_717d_control("6731cea05d12b2feac866b05bbb95e3c"),



    // region ------------------------ EXO 717DR ------------------------

    EXO_717DR_main("e8376e2356592134e81ef29f0057ab14"),

    /**
     * The 717DR identifiers carry an EXO_ prefix, and a lookup by identifier must use that prefix
     * exactly as written.
     */
    EXO_717DR_main_pad("7dd1d08577ed66649cd7161f5389cbcc"),

    EXO_717DR_record("84229a1d289f39a99c1b1cb0d7a9d057"),

    EXO_717DR_select_air("ae0c297ec148f124ee2293d4bfc8d8dc"),

    EXO_717DR_select_air_pad("b2e7bcba6235aa16368cd9077c6a4fac"),

    EXO_717DR_update("a4c26365805bc500faddae0cd6625217"),

    EXO_connect_717DR_control("efd37887b8a018b439470728f16f38d0"),

    EXO_image_717DR_battery_installation("0c7bb31e336622f05b6322521d7ba7a3"),


    EXO_update_717DR_control("815982c5989637b236d6fdbbdee4a1a1"),

    image_EXO_H717DR_01("599bbaed0a9fb72b9c00b7988b73a39a"),

    image_EXO_H717DR_02("8875bafa3fb34d16edb8f4d0a200e948"),

    image_EXO_H717DR_03("23ffbe58dcb5b7d55836a6f4a8f4a9d8"),

    image_EXO_H717DR_04("a25d46b2245ea0fe72604f2812fe4aeb"),

    image_EXO_H717DR_05("dfffc4c26cd1868fbf94e600fac862cb"),

    /**
     * This entry has no model token, and its place between numbered images affects only ordinal
     * order, which matters to anything stored by ordinal().
     */
    image_upgrade_page_control("a2e28e3fa89be3726833cc6ad36421f0"),

    image_EXO_H717DR_06("15ed74613a2bdf3b65213d8d8d6e8141"),

    // endregion ----------------------------------------------------------


    ;
    /**
     * Set once by the constructor, and no setter exists, so each constant's string is fixed for
     * the life of the process.
     */
    private String imgName;

    /**
     * Runs once per constant declared above, and enum constructors cannot be called from anywhere
     * else.
     */
    AssetsPicName(String imgName) {
        this.imgName = imgName;
    }

    public String getImgName() {
        return this.imgName;
    }
}
