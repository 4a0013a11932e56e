/*
 * Callbacks a blog list screen receives while a page of posts loads, and once it succeeds or
 * fails.
 */
package garvidor.companyapp.training.Base_Partion.Blog.BlogList;

import garvidor.companyapp.training.Base_Partion.Blog.Model.Ser_blog;

public interface BlogView {
    void showWait();

    void removeWait();

    void Response(Ser_blog data);

    void onServerFailure(Ser_blog response);

    void onFailure(String appErrorMessage);
}
