/*
 * Declares the backend calls as Retrofit methods: three form-encoded POSTs for listing and adding
 * groups, and one GET for the ad settings. Each returns a Call that the caller enqueues or
 * executes.
 */
package com.lorverel.newstartgroups.api;

import Models.AddGrpResponseModel;
import Models.GetGrpPojo;

import global.GetAds;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public  interface ApiService {

    @FormUrlEncoded
    @POST("get_osmgroup2")
    Call<GetGrpPojo> getGroupsByCategory(
            @Field("group_category") String group_category,@Field("limit") int limit
    );

    @FormUrlEncoded
    @POST("add_osmgroup2")
    Call<AddGrpResponseModel> addGroup(
            @Field("group_name") String group_name,
            @Field("group_link") String group_link,
            @Field("group_category") String group_category,
            @Field("device_id") String device_id,
            @Field("other_id") String other_id
    );

    /**
     * Posts to the same endpoint as getGroupsByCategory but sends only the limit field, with no
     * group_category.
     */
    @FormUrlEncoded
    @POST("get_osmgroup2")
    Call<GetGrpPojo> getGroupsByLimit(@Field("limit") int limit);

    @GET("get_ads2")
    Call<GetAds> getAds();

}
