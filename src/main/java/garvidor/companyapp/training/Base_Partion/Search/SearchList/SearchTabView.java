package garvidor.companyapp.training.Base_Partion.Search.SearchList;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;

/**
 * Receives the search screen's tabs that SearchPresenterTab builds.
 */
public interface SearchTabView {
    void OnCreateFrags(List<ForumViewPagerModel> frags);
}
