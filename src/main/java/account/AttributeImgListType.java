/*
 * Gson type token for reading the stored attribute image list as a List of Image.
 */
package account;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.account.profile.Image;

public final class AttributeImgListType extends TypeToken<List<? extends Image>> {
}
