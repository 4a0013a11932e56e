package garvidor.companyapp.training.Base_Partion.Search.SearchList;

import garvidor.companyapp.training.Base_Partion.Search.model.Ser_Search;

/**
 * What SearchPresenter reports of a search: its wait, its matches and its failures.
 */
public interface SearchView {
    void ShowWait();

    void RemoveWait();

    void Response(Ser_Search response);

    void OnServerFailur(Ser_Search response);

    void OnFailure(String msg);
}
