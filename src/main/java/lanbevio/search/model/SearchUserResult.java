/*
 * Holds a user list and violation info; both are public, mutable and initially null.
 */
package lanbevio.search.model;

import java.util.List;

public class SearchUserResult {
    public List<SearchUser> users;
    public ViolationInfo violation;
}
