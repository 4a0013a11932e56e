package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;

/**
 * Receives the forum's pages from ForumPresenter.
 */
public interface ForumView {
    void OnCreateFrags(List<ForumViewPagerModel> list);
}
